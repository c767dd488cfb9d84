package com.zenrotro.apps.activity;

import java.util.HashMap;

import types.GenericTypeToken;

public final class MapTokenFour extends GenericTypeToken<HashMap<String, Object>> {
}
