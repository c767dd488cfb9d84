/*
 * Gson type token for parsing a JSON object into HashMap<String, Object>.
 */
package com.zenrotro.apps.fragment;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapTokenH extends TypeToken<HashMap<String, Object>> {}
