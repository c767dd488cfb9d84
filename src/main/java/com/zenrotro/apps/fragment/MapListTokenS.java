/*
 * Gson type token for parsing JSON into ArrayList<HashMap<String, Object>>.
 */
package com.zenrotro.apps.fragment;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapListTokenS extends TypeToken<ArrayList<HashMap<String, Object>>> {}
