/*
 * Subclassing TypeToken keeps ArrayList<String> available to Gson at runtime.
 */
package com.zenrotro.apps.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class StringListTypeToken2 extends TypeToken<ArrayList<String>> {}
