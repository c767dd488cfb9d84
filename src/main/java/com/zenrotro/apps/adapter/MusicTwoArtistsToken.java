package com.zenrotro.apps.adapter;

import java.util.ArrayList;

import reflect.GenericTypeToken;

/**
 * Type token carrying the generic list-of-strings type for parsing the artist field.
 */
public final class MusicTwoArtistsToken extends GenericTypeToken<ArrayList<String>> {}
