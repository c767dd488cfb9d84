/*
 * TypeToken subclass holding ArrayList<HashMap<String, Object>> so Gson sees element types.
 */
package com.zenrotro.apps.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class MapListTypeTokenD extends TypeToken<ArrayList<HashMap<String, Object>>> {}
