package com.zenrotro.apps.activity;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.GenericTypeToken;

/**
 * Type token for a list of string-keyed maps, for generic deserialisation.
 */
public final class HashMapListTypeToken extends GenericTypeToken<ArrayList<HashMap<String, Object>>> {
}
