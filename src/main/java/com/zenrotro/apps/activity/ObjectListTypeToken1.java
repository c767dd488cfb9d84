/*
 * Gson type token for reading a JSON array as ArrayList<HashMap<String, Object>>.
 */
package com.zenrotro.apps.activity;

import java.util.ArrayList;
import java.util.HashMap;

public final class ObjectListTypeToken1 extends com.google.gson.reflect.TypeToken<ArrayList<HashMap<String, Object>>> {
}
