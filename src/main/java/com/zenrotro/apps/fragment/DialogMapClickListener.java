package com.zenrotro.apps.fragment;

import android.content.Intent;

import com.zenrotro.apps.activity.AvatarDetailsActivity;

import java.util.HashMap;

/** An avatar set tapped in AvatarFragment opens AvatarDetailsActivity with its name and page url. */
public final class DialogMapClickListener {

    /**
     * A missing "name" or "url" key reaches the activity as the text "null", because
     * String.valueOf turns null into that string.
     */
    public static void show(HashMap<String, Object> map, AvatarFragment fragment) {
        fragment.startActivity(new Intent(fragment.context, AvatarDetailsActivity.class)
                .putExtra("name", String.valueOf(map.get("name"))).putExtra("url", String.valueOf(map.get("url"))));
    }
}
