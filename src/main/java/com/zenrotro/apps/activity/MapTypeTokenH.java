package com.zenrotro.apps.activity;

import java.util.HashMap;

import types.GenericTypeToken;

/**
 * Captures HashMap<String, Object> as a reified generic type.
 */
public final class MapTypeTokenH extends GenericTypeToken<HashMap<String, Object>> {}
