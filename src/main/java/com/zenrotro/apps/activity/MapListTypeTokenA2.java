/*
 * Subclassing TypeToken keeps ArrayList<HashMap<String, Object>> available to Gson at runtime.
 */
package com.zenrotro.apps.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class MapListTypeTokenA2 extends TypeToken<ArrayList<HashMap<String, Object>>> {}
