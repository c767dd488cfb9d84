/*
 * Static helpers used across screens: unit conversion, text extraction, clipboard and network
 * checks, size formatting, bitmap saving, keyboard and dialog handling, view backgrounds and link
 * launching. The methods are independent of each other, except that showLoadingDialog keeps its
 * dialog in the static loadingDialog field so that other code can reach it later. Several methods
 * catch failures and return "", null or false instead of throwing, while openLink lets a
 * startActivity failure propagate.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ViewCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.zenrotro.apps.activity.ConfirmDialogListener;
import com.zenrotro.apps.databinding.DialogLoadBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.callback2.BottomInsetListener;
import app.shape.CornerTreatments;

public final class UiHelper {
    /**
     * Holds the dialog most recently created by showLoadingDialog; each call replaces the
     * reference without dismissing the previous dialog.
     */
    public static AlertDialog loadingDialog;

    public static int dpToPx(Context context, float dp) {
        // With density 2.0 a value of 4 dp gives 8 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Returns the text after the first start and before the next end, or the whole rest when end
     * is empty; "" when start is absent.
     */
    public static String substringBetween(String text, String start, String end) {
        int startIndex = text.indexOf(start);
        if (startIndex == -1) {
            return "";
        }
        // An empty start matches at index 0, so rest is then the whole text.
        String rest = text.substring(start.length() + startIndex);
        if (!end.equals("")) {
            try {
                // When end does not follow, substring throws and "" is returned.
                return rest.substring(0, rest.indexOf(end));
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } else {
            return rest;
        }
    }

    /**
     * Returns "" when there is no service or no clip item; otherwise it returns the first item's
     * text, and null text becomes the string "null" through String.valueOf.
     */
    public static String getClipboardText(Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return (clipboardManager == null || !clipboardManager.hasPrimaryClip() || clipboardManager.getPrimaryClip().getItemCount() <= 0) ? "" : String.valueOf(clipboardManager.getPrimaryClip().getItemAt(0).getText());
    }

    /**
     * Reports true when any network interface that is up is named tun0 or ppp0.
     */
    public static boolean isVpnActive() {
        ArrayList upInterfaceNames = new ArrayList();
        try {
            List list = Collections.list(NetworkInterface.getNetworkInterfaces());
            Iterator it = list.iterator();
            while (it.hasNext()) {
                NetworkInterface networkInterface = (NetworkInterface) it.next();
                if (networkInterface.isUp()) {
                    upInterfaceNames.add(networkInterface.getName());
                }
            }
        } catch (Exception e) {
            // Interfaces collected so far are still checked.
        }
        if (upInterfaceNames.contains("tun0") || upInterfaceNames.contains("ppp0")) {
            return true;
        }
        return false;
    }

    /**
     * Chooses the unit by binary thresholds and formats with "#.00", so 512 gives 512.00B, 1536
     * gives 1.50KB and 1048576 gives 1.00MB; negative input takes the byte branch.
     */
    public static String formatSize(long bytes) {
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        // Zero is handled on its own because "#.00" would print it as ".00".
        if (bytes == 0) {
            return "0B";
        }
        if (bytes < 1024) {
            return decimalFormat.format((double) bytes) + "B";
        } else if (bytes < 1048576) {
            return decimalFormat.format(bytes / 1024.0d) + "KB";
        } else if (bytes < 1073741824) {
            return decimalFormat.format(bytes / 1048576.0d) + "MB";
        } else {
            return decimalFormat.format(bytes / 1.073741824E9d) + "GB";
        }
    }

    @SuppressLint("RestrictedApi")
    public static void applyBottomInsetPadding(View view, int dp) {
        // BottomInsetListener does the inset handling and receives the dp value and the view to
        // pad.
        ViewUtils.doOnApplyWindowInsets(view, new BottomInsetListener(dp, view));
    }

    /**
     * Writes the bitmap as a PNG under the storage root plus dirName and returns its absolute
     * path, or null when bitmap is null or the write fails; an existing file of that name is
     * overwritten.
     */
    public static String saveBitmap(Bitmap bitmap, String dirName, String fileName) {
        if (bitmap == null) {
            return null;
        }

        // 确保目录存在
        String saveDir = StoragePaths.rootDir().concat(dirName);
        // The directory is created only when it is missing, and dirName is appended to the root
        // string as it is, with no separator added.
        File dir = new File(saveDir);
        if (!dir.exists()) {
            StoragePaths.ensureDir(StoragePaths.rootDir().concat(dirName));
        }

        // 创建文件
        dir = new File(StoragePaths.rootDir().concat(dirName));
        // fileName is the file's name inside the dirName directory. PNG ignores the quality
        // value of 100.
        File file = new File(dir, fileName);

        // 写入文件
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed after both success and failure; a close error is only logged
            // and does not change the path already returned.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Hides the keyboard, then shows a new loading dialog, stores it in loadingDialog and sets its
     * width to three fifths of the screen.
     */
    public static void showLoadingDialog(Context context) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The Activity cast and the null check sit inside the try, so a context that is not an
            // Activity only skips hiding the keyboard.
            View currentFocus = ((Activity) context).getCurrentFocus();
            Objects.requireNonNull(currentFocus);
            // A missing focus is caught and ignored.
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingDialog = new MaterialAlertDialogBuilder(context).create();
        DialogLoadBinding binding = DialogLoadBinding.inflate(LayoutInflater.from(context));
        loadingDialog.setView(binding.getRoot());
        loadingDialog.show();
        Window window = loadingDialog.getWindow();
        Objects.requireNonNull(window);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The division runs before the multiplication, so a screen 1080 px wide gives 1080 / 5 * 3
        // = 648 px.
        layoutParams.width = (context.getResources().getDisplayMetrics().widthPixels / 5) * 3;
        loadingDialog.getWindow().setAttributes(layoutParams);
    }

    public static void hideKeyboard(Context context, AppCompatEditText editText) {
        editText.clearFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is cleared first, and the keyboard is hidden only when the input method manager
        // reports that it is active.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
        }
    }

    public static void showCopyDialog(Context context, String title, String message) {
        // The copy (复制) and cancel (取消) buttons have no click listener of their own;
        // ConfirmDialogListener receives the dialog, context and message when the dialog is shown.
        AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton("复制", null)
                .setNegativeButton("取消", null).create();
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setOnShowListener(new ConfirmDialogListener(dialog, context, message));
        dialog.show();
    }

    public static void applyShapeBackground(Context context, ViewGroup group, int color) {
        // Builds a filled MaterialShapeDrawable with 4 dp elevation and sets it as the group's
        // background.
        MaterialShapeDrawable drawable = new MaterialShapeDrawable();
        drawable.setElevation(dpToPx(context, 4));
        // With a transparent shadow colour the elevation casts no visible shadow.
        drawable.setShadowColor(Color.TRANSPARENT);
        drawable.setFillColor(ColorStateList.valueOf(color));
        drawable.setShadowCompatRotation(0);
        drawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_DEFAULT);
        drawable.initializeElevationOverlay(context);
        ShapeAppearanceModel shapeAppearanceModel = drawable.getShapeAppearanceModel();
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(shapeAppearanceModel);
        // Same corner treatment and a zero size on all four corners.
        float radius = 0;
        builder.setTopLeftCorner(CornerTreatments.create(CornerFamily.ROUNDED));
        builder.setTopLeftCornerSize(dpToPx(context, radius));
        builder.setTopRightCorner(CornerTreatments.create(CornerFamily.ROUNDED));
        builder.setTopRightCornerSize(dpToPx(context, radius));
        builder.setBottomRightCorner(CornerTreatments.create(CornerFamily.ROUNDED));
        builder.setBottomRightCornerSize(dpToPx(context, radius));
        builder.setBottomLeftCorner(CornerTreatments.create(CornerFamily.ROUNDED));
        builder.setBottomLeftCornerSize(dpToPx(context, radius));
        drawable.setShapeAppearanceModel(builder.build());
        ViewCompat.setBackground(group, drawable);
    }

    public static void openLink(Context context, String url) {
        // Unlike joinQqGroup, this method catches no exception, so a URL that no app can handle
        // makes startActivity throw.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void joinQqGroup(Context context, String key) {
        Intent intent = new Intent();
        // key is appended as it is to the end of a fixed URI whose query is already encoded.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D"
                .concat(key)));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // No app can open the link.
        }
    }
}
