/*
 * Supplies Gson the type ArrayList<HashMap<String, Object>>, for JSON arrays whose elements are
 * objects.
 */
package com.zenrotro.apps.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class ListMapTypeToken2 extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public ListMapTypeToken2() {
    }
}
