/*
 * Gives Gson the list-of-maps type used to rebuild fileInfos entries.
 */
package com.zenrotro.apps.adapter;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class PanOneFileInfosToken extends TypeToken<ArrayList<HashMap<String, Object>>> {}
