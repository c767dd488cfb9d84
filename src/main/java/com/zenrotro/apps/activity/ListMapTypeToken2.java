package com.zenrotro.apps.activity;

import java.util.ArrayList;
import java.util.HashMap;

import token.GenericTypeToken;

/**
 * Carries the list-of-maps type so JSON parsing keeps its type arguments.
 */
public final class ListMapTypeToken2 extends GenericTypeToken<ArrayList<HashMap<String, Object>>> {
    public ListMapTypeToken2() {
    }
}
