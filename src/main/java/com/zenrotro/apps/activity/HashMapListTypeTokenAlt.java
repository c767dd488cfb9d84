package com.zenrotro.apps.activity;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.GenericTypeToken;

public final class HashMapListTypeTokenAlt extends GenericTypeToken<ArrayList<HashMap<String, Object>>> {
}
