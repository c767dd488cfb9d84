package com.zenrotro.apps.activity;

import common.GenericTypeToken;

import java.util.HashMap;

/**
 * Carries the full map type, which erasure would otherwise lose.
 */
public final class MapTypeTokenA2 extends GenericTypeToken<HashMap<String, Object>> {}
