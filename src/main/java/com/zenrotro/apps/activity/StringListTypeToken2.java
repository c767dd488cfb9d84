package com.zenrotro.apps.activity;

import common.GenericTypeToken;

import java.util.ArrayList;

/**
 * Keeps the String element type of the list at runtime.
 */
public final class StringListTypeToken2 extends GenericTypeToken<ArrayList<String>> {}
