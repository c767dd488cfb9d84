/*
 * Turns the HTML page fetched for one list item into a dialog. The item's name becomes the title
 * and a cut-out introduction section becomes the message. The raw page and the dialog go to
 * VxatDialogShowListener, which runs when the dialog is shown.
 */
package com.zenrotro.apps.fragment;

import android.annotation.SuppressLint;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zenrotro.apps.activity.VxatDialogShowListener;

import app.util.ActivityCallback;
import app.util.UiHelper;

import java.util.HashMap;

public final class VxatDetailCallback extends ActivityCallback {

	public final VxatApkFragment owner;
	public final HashMap<String, Object> map;
	public VxatDetailCallback(VxatApkFragment owner, HashMap<String, Object> map) {
		super(1);
		this.owner = owner;
		this.map = map;
	}

	@Override
	@SuppressLint("SimpleDateFormat")
	public void onSuccess(Object result) {
		String response = (String)result;
		UiHelper.loadingDialog.dismiss();
		// Both buttons are created with null listeners; the dialog itself and the page are passed
		// on to the show listener.
		AlertDialog dialog = new MaterialAlertDialogBuilder(owner.context).setNeutralButton("复制", null).setPositiveButton("打开", null).create();
		dialog.setTitle(HtmlCompat.fromHtml(String.valueOf(map.get("name")), HtmlCompat.FROM_HTML_MODE_COMPACT));
		// The article block is cut out first, then the part between two h3 headings inside it. The
		// start heading text is put back in front before the result is rendered as HTML.
		dialog.setMessage(HtmlCompat.fromHtml("<h3>软件介绍" + UiHelper.substringBetween(UiHelper.substringBetween(response, "<div class=\"article-content\">", "</div>"), "<h3>软件介绍", "<h3>下载地址"), HtmlCompat.FROM_HTML_MODE_COMPACT));
		dialog.setOnShowListener(new VxatDialogShowListener(VxatDetailCallback.this, response, dialog));
		dialog.show();
	}

	@Override
	public void onFailure(Exception e) {
		UiHelper.loadingDialog.dismiss();
	}
	
}
