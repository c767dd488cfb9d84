package com.zenrotro.apps.activity;

import java.util.ArrayList;
import java.util.HashMap;

import types.GenericTypeToken;

public final class MapListTokenOne extends GenericTypeToken<ArrayList<HashMap<String, Object>>> {
}
