/*
 * Gson TypeToken capturing ArrayList<HashMap<String, Object>> for generic JSON parsing.
 */
package com.zenrotro.apps.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapListTypeTokenB extends TypeToken<ArrayList<HashMap<String, Object>>> {}
