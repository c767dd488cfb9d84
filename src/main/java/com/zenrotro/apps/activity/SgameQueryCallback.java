package com.zenrotro.apps.activity;

import java.util.HashMap;

import app.util.ActivityCallback;
import app.util.UiHelper;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

/**
 * Parses a response whose "data" object holds alias, update time and area, city and province
 * values with powers, and shows them in a copy dialog.
 */
public final class SgameQueryCallback extends ActivityCallback {
    public final SgameQueryActivity activity;

    @Override // app.util.ActivityCallback
    public final void onSuccess(Object object) {
        String string = (String) object;
        // Dismissed before parsing so a malformed response does not leave the loading dialog open.
        UiHelper.loadingDialog.dismiss();
        try {
            HashMap map = (HashMap) new Gson().fromJson(string, new MapTokenTwo().getType());
            // The "data" value is re-serialized and parsed again to get a typed map.
            HashMap map2 = (HashMap) new Gson().fromJson(new Gson().toJson(map.get("data")), new SgameInfoTypeToken().getType());
            UiHelper.showCopyDialog(activity.context, String.valueOf(map2.get("alias")), "更新时间：" + map2.get("updatetime") + "\n\n区标：" + map2.get("area") + " (" + map2.get("areaPower") + ")\n\n市标：" + map2.get("city") + " (" + map2.get("cityPower") + ")\n\n省标：" + map2.get("province") + " (" + map2.get("provincePower") + ")");
        } catch (JsonSyntaxException | NullPointerException exec) {
            exec.printStackTrace();
        }
    }

    @Override // app.util.ActivityCallback
    public final void onFailure(Exception exec) {
        UiHelper.loadingDialog.dismiss();
    }

    public SgameQueryCallback(SgameQueryActivity queryActivity) {
        super(1);
        this.activity = queryActivity;
    }
}
