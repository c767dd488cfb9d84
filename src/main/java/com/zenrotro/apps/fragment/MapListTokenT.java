/*
 * Gson type token for ArrayList<HashMap<String, Object>>, used for first-page rows.
 */
package com.zenrotro.apps.fragment;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapListTokenT extends TypeToken<ArrayList<HashMap<String, Object>>> {}
