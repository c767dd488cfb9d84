package com.zenrotro.apps.activity;

import java.util.HashMap;

import types.GenericTypeToken;

public final class MapTokenThree extends GenericTypeToken<HashMap<String, Object>> {
}
