package com.zenrotro.apps.activity;

import java.util.HashMap;

/**
 * Captures HashMap<String, Object> as a generic type at runtime.
 */
public final class ObjectMapTypeToken9 extends ufe99u632ufeadu62d.ufeddu628u640u642_2<HashMap<String, Object>> {
}
