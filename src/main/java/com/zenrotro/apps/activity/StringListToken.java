package com.zenrotro.apps.activity;

import java.util.ArrayList;

import types.GenericTypeToken;

public final class StringListToken extends GenericTypeToken<ArrayList<String>> {
}
