package com.zenrotro.apps.fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import app.util.ActivityCallback;
import app.util.UiHelper;

/** Reads the song info of a Kuwo search row ("data" then "songinfo") and plays that song. */
public final class SongInfoCallback extends ActivityCallback {
    public final MusicKwFragment fragment;

    public SongInfoCallback(MusicKwFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        // The dialog is dismissed first so it closes even if the parsing below throws.
        UiHelper.loadingDialog.dismiss();
        HashMap<String, Object> map = new Gson().fromJson((String) result, new TypeToken<HashMap<String, Object>>() {}.getType());
        // The round trip through JSON turns the nested Gson map into a HashMap. A missing "data"
        // parses to null, so data.get then throws NullPointerException.
        HashMap<String, Object> data = new Gson().fromJson(new Gson().toJson(map.get("data")), new TypeToken<HashMap<String, Object>>() {}.getType());
        fragment.playMusic(new Gson().fromJson(new Gson().toJson(data.get("songinfo")), new TypeToken<HashMap<String, Object>>() {}.getType()));
    }

    @Override
    public void onFailure(Exception e) {
        UiHelper.loadingDialog.dismiss();
    }
}
