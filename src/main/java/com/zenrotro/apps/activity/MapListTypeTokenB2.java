package com.zenrotro.apps.activity;

import common.GenericTypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Captures the list-of-maps type so parsing keeps the element type.
 */
public final class MapListTypeTokenB2 extends GenericTypeToken<ArrayList<HashMap<String, Object>>> {}
