/*
 * Same ArrayList<HashMap<String, Object>> type as ArrayListMapTypeToken, used for Gson list
 * parsing.
 */
package com.zenrotro.apps.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class ListMapTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
