package com.zenrotro.apps.activity;

import java.util.ArrayList;

/**
 * Captures ArrayList<String> as a generic type at runtime.
 */
public final class StringListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<String>> {
}
