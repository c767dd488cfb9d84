package com.zenrotro.apps.activity;

import java.util.HashMap;

import app.util.ActivityCallback;
import app.util.UiHelper;
import json.JsonFormatException;
import json.JsonMapper;

/**
 * Parses a response whose "data" object holds alias, update time and area, city and province
 * values with powers, and shows them in a copy dialog.
 */
public final class SgameQueryCallback extends ActivityCallback {
    public final SgameQueryActivity$1 activity;

    @Override // app.util.ActivityCallback
    public final void onSuccess(Object object) {
        String string = (String) object;
        // Dismissed before parsing so a malformed response does not leave the loading dialog open.
        UiHelper.loadingDialog.dismiss();
        try {
            HashMap map = (HashMap) new JsonMapper().fromJson(string, new MapTokenTwo().type);
            // The "data" value is re-serialized and parsed again to get a typed map.
            HashMap map2 = (HashMap) new JsonMapper().fromJson(new JsonMapper().toJson(map.get("data")), new SgameInfoTypeToken().type);
            UiHelper.showCopyDialog(activity.this$0.context, String.valueOf(map2.get("alias")), "更新时间：" + map2.get("updatetime") + "\n\n区标：" + map2.get("area") + " (" + map2.get("areaPower") + ")\n\n市标：" + map2.get("city") + " (" + map2.get("cityPower") + ")\n\n省标：" + map2.get("province") + " (" + map2.get("provincePower") + ")");
        } catch (JsonFormatException | NullPointerException exec) {
            exec.printStackTrace();
        }
    }

    @Override // app.util.ActivityCallback
    public final void onFailure(Exception exec) {
        UiHelper.loadingDialog.dismiss();
    }

    public SgameQueryCallback(SgameQueryActivity$1 queryActivity$1) {
        super(1);
        this.activity = queryActivity$1;
    }
}
