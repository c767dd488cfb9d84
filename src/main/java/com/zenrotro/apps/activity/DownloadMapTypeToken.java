package com.zenrotro.apps.activity;

import java.util.HashMap;

import token.GenericTypeToken;

/**
 * Carries the generic map type so JSON parsing keeps its type arguments.
 */
public final class DownloadMapTypeToken extends GenericTypeToken<HashMap<String, Object>> {
    public DownloadMapTypeToken() {
    }
}
