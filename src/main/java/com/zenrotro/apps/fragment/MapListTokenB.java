/*
 * Gson type token for ArrayList<HashMap<String, Object>>, used for next-page rows.
 */
package com.zenrotro.apps.fragment;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapListTokenB extends TypeToken<ArrayList<HashMap<String, Object>>> {}
