/*
 * Gson type token for parsing a JSON array into ArrayList<String>.
 */
package com.zenrotro.apps.fragment;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class StringListToken extends TypeToken<ArrayList<String>> {}
