package com.zenrotro.apps.activity;

import java.util.ArrayList;

/**
 * Captures ArrayList<String> as a generic type at runtime.
 */
public final class StringListTypeToken extends ufe99u632ufeadu62d.ufeddu628u640u642_2<ArrayList<String>> {
}
