package com.zenrotro.apps.activity;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

/**
 * Keeps ArrayList<String> visible to Gson at runtime despite erasure.
 */
public final class StringListToken extends TypeToken<ArrayList<String>> {
}
