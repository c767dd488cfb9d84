package com.zenrotro.apps.activity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Captures HashMap<String, Object> as a generic type for JSON parsing.
 */
public final class ObjectMapTypeToken extends TypeToken<HashMap<String, Object>> {
}
