package com.zenrotro.apps.activity;

import java.util.HashMap;

import reflect.GenericTypeToken;

/**
 * Type token for one JSON object decoded into HashMap<String, Object>.
 */
public final class MapTypeToken extends GenericTypeToken<HashMap<String, Object>> {
}
