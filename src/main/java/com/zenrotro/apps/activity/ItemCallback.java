package com.zenrotro.apps.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.fragment.HlxSqAppFragment;
import com.zenrotro.apps.fragment.WallFragment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Objects;

import app.callback.AdapterHost;
import app.util.PixelFilters;
import app.util.ActivityCallback;
import app.util.TextLinkHelper;

/**
 * One class implements four callback interfaces. The meaning of target and caseIndex depends on
 * which interface is called: an owner plus branch for item clicks, an AdapterHost listener plus
 * slot for invoke, and an int[] buffer plus row width for apply.
 */
public final class ItemCallback implements BaseAdapter.OnItemClickListener , ActivityResultCallback , PixelFilters.PixelOp , ActivityCallback.Listener {
    public final int caseIndex;

    public ItemCallback(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    public final Object target;

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        // Ignores caseIndex; target must be an ExtractAudioActivity and obj a Uri.
        ((ExtractAudioActivity) this.target).handleActivityResult((Uri) obj);
    }

    @Override
    public void onItemClick(View view, int i, Object map) {
        int i2 = this.caseIndex;
        final Object owner = this.target;
        switch (i2) {
            case 0:
                final AvatarOneActivity avatarCallback = (AvatarOneActivity) owner;
                HashMap<String, Object> map2 = (HashMap<String, Object>) map;
                Intent intent2 = new Intent();
                intent2.setClass(avatarCallback.context, AvatarTwoActivity.class);
                intent2.putExtra("bt", String.valueOf(map2.get("name")));
                intent2.putExtra("id", String.valueOf(map2.get("_id")));
                avatarCallback.startActivity(intent2);
                return;
            case 2:
                final SgameImageActivity heroCallback = (SgameImageActivity) owner;
                HashMap<String, Object> map3 = (HashMap<String, Object>) map;
                // Numeric ids parsed from JSON arrive as doubles, for example 105.0, and the ".0"
                // is stripped to give 105.html. This also removes any ".0" found elsewhere in the
                // value.
                heroCallback.openHeroDetail("https://pvp.qq.com/web201605/herodetail/m/" + String.valueOf(map3.get("ename")).replace(".0", "") + ".html");
                return;
            case 3:
                final StickerSearchActivity stickerCallback = (StickerSearchActivity) owner;
                HashMap<String, Object> map4 = (HashMap<String, Object>) map;
                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(stickerCallback.context).setNeutralButton("复制", null);
                final AlertDialog alertDialog = androidx.constraintlayout.core.ConstraintDialogs.createDialog(materialAlertDialogBuilder, "下载", null, "打开", null);
                // The file name is guessed from the full image URL and used as the title.
                alertDialog.setTitle(URLUtil.guessFileName("https://image.dbbqb.com/" + map4.get("path"), null, null));
                alertDialog.setMessage("https://image.dbbqb.com/" + map4.get("path"));
                alertDialog.setOnShowListener(new StickerShowListener(view, alertDialog, stickerCallback, map4));
                alertDialog.show();
                return;
            case 4:
                final HlxSqAppFragment appCallback = (HlxSqAppFragment) owner;
                HashMap<String, Object> map5 = (HashMap<String, Object>) map;
                AlertDialog detailDialog = new MaterialAlertDialogBuilder(appCallback.context).create();
                detailDialog.setTitle(String.valueOf(map5.get("title")));
                // Newlines become <br/> and <image> blocks become HTML comments so they are
                // hidden.
                detailDialog.setMessage(HtmlCompat.fromHtml(String.valueOf(map5.get("detail")).replace("\n", "<br/>").replace("<image>", "<!--").replace("</image>", "-->"), HtmlCompat.FROM_HTML_MODE_COMPACT));
                detailDialog.show();
                // Reach the dialog's message view to make its links clickable
                try {
                    // The message TextView is private to AlertDialog, so it is reached through
                    // reflection on mAlert and mMessageView. This must run after show(), which
                    // creates the view, and a missing field only logs and leaves the links inert.
                    Field declaredField = AlertDialog.class.getDeclaredField("mAlert");
                    declaredField.setAccessible(true);
                    Object alert = declaredField.get(detailDialog);
                    Objects.requireNonNull(alert);
                    Field declaredField2 = alert.getClass().getDeclaredField("mMessageView");
                    declaredField2.setAccessible(true);
                    TextView textView = (TextView) declaredField2.get(alert);
                    Objects.requireNonNull(textView);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    // Creates the shared helper lazily on first use.
                    if (TextLinkHelper.instance == null) {
                        TextLinkHelper.instance = new TextLinkHelper(appCallback.context);
                    }
                    TextLinkHelper.instance.linkify(textView);
                    return;
                } catch (IllegalAccessException | NoSuchFieldException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                final WallFragment wallCallback = (WallFragment) owner;
                HashMap<String, Object> map6 = (HashMap<String, Object>) map;
                MaterialAlertDialogBuilder materialAlertDialogBuilder2 = new MaterialAlertDialogBuilder(wallCallback.context).setNeutralButton("复制", null);
                AlertDialog alertDialog2 = androidx.constraintlayout.core.ConstraintDialogs.createDialog(materialAlertDialogBuilder2, "下载", null, "打开", null);
                alertDialog2.setTitle(URLUtil.guessFileName(String.valueOf(map6.get("img")), null, null));
                alertDialog2.setMessage(String.valueOf(map6.get("img")));
                // Buttons are wired on show, when they exist.
                alertDialog2.setOnShowListener(new DialogShowListener(wallCallback, alertDialog2, map6, 4));
                alertDialog2.show();
                return;
        }
    }

    @Override
    public void invoke(Object obj) {
        AdapterHost.Listener listener = (AdapterHost.Listener) this.target;
        ((AdapterHost) obj).attach(listener, this.caseIndex);
    }

    // Stores the pixel with its colour channels inverted; caseIndex is the row width
    @Override
    public void apply(int x, int y, int a, int r, int g, int b) {
        ((int[]) this.target)[(y * this.caseIndex) + x] = Color.argb(a, 255 - r, 255 - g, 255 - b);
    }
}
