package com.zenrotro.apps.activity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Captures ArrayList<HashMap<String, Object>> as a generic type at runtime.
 */
public final class ObjectListTypeToken6 extends ufe99u632ufeadu62d.ufeddu628u640u642_2<ArrayList<HashMap<String, Object>>> {
}
