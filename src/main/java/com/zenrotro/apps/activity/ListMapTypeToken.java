package com.zenrotro.apps.activity;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.GenericTypeToken;

/**
 * Type token with the same generic type as ArrayListMapTypeToken.
 */
public final class ListMapTypeToken extends GenericTypeToken<ArrayList<HashMap<String, Object>>> {
}
