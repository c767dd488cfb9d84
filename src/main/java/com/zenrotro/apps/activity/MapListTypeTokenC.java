package com.zenrotro.apps.activity;

import java.util.ArrayList;
import java.util.HashMap;

import types.GenericTypeToken;

/**
 * Captures ArrayList<HashMap<String, Object>> as a reified generic type.
 */
public final class MapListTypeTokenC extends GenericTypeToken<ArrayList<HashMap<String, Object>>> {}
