package com.zenrotro.apps.activity;

import java.util.HashMap;

import types.GenericTypeToken;

public final class MapTokenSix extends GenericTypeToken<HashMap<String, Object>> {
}
