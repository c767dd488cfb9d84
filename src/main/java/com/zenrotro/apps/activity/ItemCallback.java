/*
 * Item clicks branch on caseIndex. Index 0 opens AvatarTwoActivity for an avatar, and 2 builds a
 * hero detail page URL. Indices 3 and the default build download/open/copy dialogs for stickers
 * and wallpapers, whose show listeners attach the button actions. Index 4 shows an app's HTML
 * detail with clickable links. Index 1 has no case of its own and falls to the WallFragment
 * branch. The other callbacks pass work straight on. As an apply example, with a row width of 4
 * the pixel at x 1, y 2 is written to index 9, and a red of 200 becomes 55.
 */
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
    public void onActivityResult(Object result) {
        // Ignores caseIndex; target must be an ExtractAudioActivity and result a Uri.
        ((ExtractAudioActivity) this.target).handleActivityResult((Uri) result);
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        final Object owner = this.target;
        switch (this.caseIndex) {
            case 0:
                final AvatarOneActivity avatarOneActivity = (AvatarOneActivity) owner;
                HashMap<String, Object> avatar = (HashMap<String, Object>) item;
                // The avatar's "name" travels as the "bt" extra and its "_id" as the "id" extra.
                Intent intent = new Intent();
                intent.setClass(avatarOneActivity.context, AvatarTwoActivity.class);
                intent.putExtra("bt", String.valueOf(avatar.get("name")));
                intent.putExtra("id", String.valueOf(avatar.get("_id")));
                avatarOneActivity.startActivity(intent);
                return;
            case 2:
                final SgameImageActivity sgameImageActivity = (SgameImageActivity) owner;
                HashMap<String, Object> hero = (HashMap<String, Object>) item;
                // A numeric ename held as a Double prints as "105.0". Removing ".0" yields the
                // page herodetail/m/105.html.
                sgameImageActivity.openHeroDetail("https://pvp.qq.com/web201605/herodetail/m/" + String.valueOf(hero.get("ename")).replace(".0", "") + ".html");
                return;
            case 3:
                final StickerSearchActivity stickerSearchActivity = (StickerSearchActivity) owner;
                HashMap<String, Object> sticker = (HashMap<String, Object>) item;
                // The copy, download and open buttons start with null listeners, and
                // StickerShowListener receives the view, dialog, activity and sticker when the
                // dialog is shown.
                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(stickerSearchActivity.context).setNeutralButton("复制", null);
                final AlertDialog alertDialog = androidx.constraintlayout.core.ConstraintDialogs.createDialog(materialAlertDialogBuilder, "下载", null, "打开", null);
                // With no content disposition or MIME type, guessFileName takes the URL's last
                // segment, so a path ending in abc.gif gives the title abc.gif.
                alertDialog.setTitle(URLUtil.guessFileName("https://image.dbbqb.com/" + sticker.get("path"), null, null));
                alertDialog.setMessage("https://image.dbbqb.com/" + sticker.get("path"));
                alertDialog.setOnShowListener(new StickerShowListener(view, alertDialog, stickerSearchActivity, sticker));
                alertDialog.show();
                return;
            case 4:
                final HlxSqAppFragment appFragment = (HlxSqAppFragment) owner;
                HashMap<String, Object> app = (HashMap<String, Object>) item;
                AlertDialog detailDialog = new MaterialAlertDialogBuilder(appFragment.context).create();
                detailDialog.setTitle(String.valueOf(app.get("title")));
                // Newlines become <br/> and <image> blocks become HTML comments so they are
                // hidden.
                detailDialog.setMessage(HtmlCompat.fromHtml(String.valueOf(app.get("detail")).replace("\n", "<br/>").replace("<image>", "<!--").replace("</image>", "-->"), HtmlCompat.FROM_HTML_MODE_COMPACT));
                // The dialog is shown first so AlertDialog has built its message view before the
                // reflection below looks it up.
                detailDialog.show();
                // Reach the dialog's message view to make its links clickable
                try {
                    // mAlert and mMessageView are private AppCompat fields. If either is not
                    // found, NoSuchFieldException is caught and the links stay unclickable.
                    Field alertField = AlertDialog.class.getDeclaredField("mAlert");
                    alertField.setAccessible(true);
                    Object alert = alertField.get(detailDialog);
                    Objects.requireNonNull(alert);
                    Field messageViewField = alert.getClass().getDeclaredField("mMessageView");
                    messageViewField.setAccessible(true);
                    TextView textView = (TextView) messageViewField.get(alert);
                    Objects.requireNonNull(textView);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    // The helper is created once from the first caller's context and then reused
                    // for later dialogs.
                    if (TextLinkHelper.instance == null) {
                        TextLinkHelper.instance = new TextLinkHelper(appFragment.context);
                    }
                    TextLinkHelper.instance.linkify(textView);
                    return;
                } catch (IllegalAccessException | NoSuchFieldException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                final WallFragment wallFragment = (WallFragment) owner;
                HashMap<String, Object> wallpaper = (HashMap<String, Object>) item;
                MaterialAlertDialogBuilder wallBuilder = new MaterialAlertDialogBuilder(wallFragment.context).setNeutralButton("复制", null);
                AlertDialog wallDialog = androidx.constraintlayout.core.ConstraintDialogs.createDialog(wallBuilder, "下载", null, "打开", null);
                // The title and message come straight from "img", not from a URL built from a
                // "path".
                wallDialog.setTitle(URLUtil.guessFileName(String.valueOf(wallpaper.get("img")), null, null));
                wallDialog.setMessage(String.valueOf(wallpaper.get("img")));
                // Index 4 lands in DialogShowListener's default branch, which expects exactly this
                // WallFragment and map.
                wallDialog.setOnShowListener(new DialogShowListener(wallFragment, wallDialog, wallpaper, 4));
                wallDialog.show();
                return;
        }
    }

    /**
     * target must be an AdapterHost.Listener and host an AdapterHost, and caseIndex is passed
     * through as the second argument to attach.
     */
    @Override
    public void invoke(Object host) {
        AdapterHost.Listener listener = (AdapterHost.Listener) this.target;
        ((AdapterHost) host).attach(listener, this.caseIndex);
    }

    // Stores the pixel with its colour channels inverted; caseIndex is the row width
    @Override
    public void apply(int x, int y, int a, int r, int g, int b) {
        ((int[]) this.target)[(y * this.caseIndex) + x] = Color.argb(a, 255 - r, 255 - g, 255 - b);
    }
}
