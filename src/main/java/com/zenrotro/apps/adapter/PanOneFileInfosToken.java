package com.zenrotro.apps.adapter;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.GenericTypeToken;

/**
 * Type token carrying the generic list-of-maps type for parsing fileInfos.
 */
public final class PanOneFileInfosToken extends GenericTypeToken<ArrayList<HashMap<String, Object>>> {}
