/*
 * Records HashMap<String, Object> as a TypeToken so Gson can rebuild it.
 */
package com.zenrotro.apps.activity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class MapTypeTokenH2 extends TypeToken<HashMap<String, Object>> {}
