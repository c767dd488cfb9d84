package com.zenrotro.apps.activity;

import java.util.HashMap;

import reflect.GenericTypeToken;

/**
 * Type token for HashMap<String, Object>, kept for generic deserialisation.
 */
public final class HashMapSetTypeToken extends GenericTypeToken<HashMap<String, Object>> {
}
