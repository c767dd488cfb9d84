/*
 * Gives Gson the full list-of-maps type used to rebuild artist entries.
 */
package com.zenrotro.apps.adapter;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MusicThreeArtistsToken extends TypeToken<ArrayList<HashMap<String, Object>>> {}
