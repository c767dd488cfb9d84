package com.zenrotro.apps.adapter;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.GenericTypeToken;

/**
 * Type token carrying the generic list-of-maps type for parsing the artists field.
 */
public final class MusicThreeArtistsToken extends GenericTypeToken<ArrayList<HashMap<String, Object>>> {}
