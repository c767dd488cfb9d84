package com.zenrotro.apps.activity;

import json.GenericTypeToken;

import java.util.HashMap;

/**
 * Captures HashMap<String, Object> as a generic type for JSON parsing.
 */
public final class StringMapTypeToken extends GenericTypeToken<HashMap<String, Object>> {
}
