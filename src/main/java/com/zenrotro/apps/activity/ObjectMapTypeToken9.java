/*
 * Gson type token for reading a JSON object as HashMap<String, Object>.
 */
package com.zenrotro.apps.activity;

import java.util.HashMap;

public final class ObjectMapTypeToken9 extends com.google.gson.reflect.TypeToken<HashMap<String, Object>> {
}
