/*
 * Turns a JSON query response into a dialog of labelled values for SgameQueryActivity, dismissing
 * the shared loading dialog on both success and failure.
 */
package com.zenrotro.apps.activity;

import java.util.HashMap;

import app.util.ActivityCallback;
import app.util.UiHelper;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

public final class SgameQueryCallback extends ActivityCallback {
    public final SgameQueryActivity activity;

    @Override // app.util.ActivityCallback
    public final void onSuccess(Object object) {
        String json = (String) object;
        UiHelper.loadingDialog.dismiss();
        try {
            HashMap response = (HashMap) new Gson().fromJson(json, new MapTokenTwo().getType());
            // The "data" value is written back to JSON and parsed again so it arrives as a
            // HashMap. If "data" is absent, toJson yields "null", parsing gives null, and info.get
            // throws the NullPointerException caught below, so no dialog appears.
            HashMap info = (HashMap) new Gson().fromJson(new Gson().toJson(response.get("data")), new SgameInfoTypeToken().getType());
            UiHelper.showCopyDialog(activity.context, String.valueOf(info.get("alias")), "更新时间：" + info.get("updatetime") + "\n\n区标：" + info.get("area") + " (" + info.get("areaPower") + ")\n\n市标：" + info.get("city") + " (" + info.get("cityPower") + ")\n\n省标：" + info.get("province") + " (" + info.get("provincePower") + ")");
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
