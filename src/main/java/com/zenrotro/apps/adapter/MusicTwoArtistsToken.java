/*
 * Gives Gson the list-of-strings type used to rebuild artist names.
 */
package com.zenrotro.apps.adapter;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class MusicTwoArtistsToken extends TypeToken<ArrayList<String>> {}
