/*
 * Gson TypeToken capturing HashMap<String, Object> so parsing keeps generic types.
 */
package com.zenrotro.apps.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapTypeTokenD extends TypeToken<HashMap<String, Object>> {}
