/*
 * Handles the reply to a query started from SgameQueryActivity. The shared loading dialog is
 * dismissed on both success and failure. On success the JSON reply is parsed and its data fields
 * are shown as labelled lines in a copy dialog titled with the alias.
 */
package com.zenrotro.apps.activity;

import java.util.HashMap;

import app.util.ActivityCallback;
import app.util.UiHelper;

public final class QueryResultCallback extends ActivityCallback {

    public final SgameQueryActivity owner;

    public QueryResultCallback(SgameQueryActivity owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        String json = (String) result;
        UiHelper.loadingDialog.dismiss();
        try {
            // The parse takes two steps. The whole reply becomes a map, then its "data" entry is
            // serialized back to JSON and parsed again into its own map.
            HashMap response = (HashMap) new com.google.gson.Gson().fromJson(json, new MapTypeTokenG().getType());
            HashMap info = (HashMap) new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(response.get("data")), new MapTypeTokenExtra().getType());
            UiHelper.showCopyDialog(owner.context, String.valueOf(info.get("alias")), "更新时间：" + info.get("updatetime") + "\n\n区标：" + info.get("area") + " (" + info.get("areaPower") + ")\n\n市标：" + info.get("city") + " (" + info.get("cityPower") + ")\n\n省标：" + info.get("province") + " (" + info.get("provincePower") + ")");
        } catch (com.google.gson.JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        UiHelper.loadingDialog.dismiss();
    }

}
