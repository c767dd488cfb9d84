/*
 * Takes the reply to a song link request and combines its "music" value with the name, artists and
 * cover picture from the song map this callback was built with. It then hands them to the hosting
 * MusicSearchActivity to play.
 */
package com.zenrotro.apps.fragment;

import com.zenrotro.apps.activity.MusicSearchActivity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.util.ActivityCallback;
import app.util.UiHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class MusicPlayCallback extends ActivityCallback {

	public final MusicTwoFragment owner;
	public final HashMap<String, Object> map;
	public MusicPlayCallback(MusicTwoFragment owner, HashMap<String, Object> map) {
		super(1);
		this.owner = owner;
		this.map = map;
	}

	@Override
	public void onSuccess(Object result) {
		String response = (String)result;
		// The dialog is closed first, on both paths, so it goes away even when parsing fails.
		UiHelper.loadingDialog.dismiss();
		try {
			HashMap<String, Object> musicUrl = new Gson().fromJson(response, new HashMapTypeToken().getType());
			// A missing "artist" key leaves this list null, and the NullPointerException is
			// caught. Otherwise Arrays.toString later turns ["A","B"] into "[A, B]".
			ArrayList<String> artists = new Gson().fromJson(new Gson().toJson(map.get("artist")), new StringListToken().getType());
			((MusicSearchActivity)owner.context).play(String.valueOf(map.get("name")), Arrays.toString(artists.toArray(new String[0])), String.valueOf(musicUrl.get("music")), String.valueOf(map.get("pic_url")));
		} catch (JsonSyntaxException | NullPointerException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onFailure(Exception e) {
		UiHelper.loadingDialog.dismiss();
	}
	
}
