package com.zenrotro.apps.activity;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.GenericTypeToken;

/**
 * Captures the generic type ArrayList<HashMap<String, Object>> so that it survives erasure for
 * deserialization.
 */
public final class ArrayListMapTypeToken extends GenericTypeToken<ArrayList<HashMap<String, Object>>> {
}
