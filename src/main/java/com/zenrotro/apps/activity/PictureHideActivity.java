package com.zenrotro.apps.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.ActivityPictureHideBinding;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.callback2.ClickDispatcher;
import app.callback2.ForwardingListener;
import app.util.AddBlendFilter;
import app.util.GrayscaleFilter;
import app.util.LevelsPixelFilter;
import app.util.PalettePixelFilter;
import app.util.PixelFilters;
import app.util.UiHelper;

/**
 * Hides one picture in another: the result shows the surface picture on a white background and
 * the hidden picture on a black one.
 */
public class PictureHideActivity extends BaseActivity<ActivityPictureHideBinding> {

    /**
     * The surface picture is set by the first pick and the hidden picture by the second; compose
     * clears both, so the next pick starts over.
     */
    private ActivityResultLauncher<String> picker;
    private Bitmap surface;
    private Bitmap hidden;

    @Override
    @SuppressLint("RestrictedApi")
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.ctl.setTitle("隐藏图片");
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        picker = registerForActivityResult(new ActivityResultContracts.GetContent(), new ForwardingListener(0, this));
        binding.fab.setText("选择表图");
        binding.fab.setOnClickListener(new ActivityClickListener2(5, this));
        ViewUtils.doOnApplyWindowInsets(binding.fab, new ClickDispatcher(0, this));
    }

    public static void launchPicker(ActivityResultLauncher launcher, View view) {
        launcher.launch("image/*");
    }

    /** The fab picks the surface picture, then the hidden one. */
    public void onActionClick(View view) {
        launchPicker(picker, view);
    }

    public void onImagePicked(Uri uri) {
        if (uri == null) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            binding.image.setImageBitmap(bitmap);
            if (surface == null) {
                surface = bitmap;
                binding.fab.setText("选择里图");
            } else {
                hidden = bitmap;
                binding.fab.setText("选择表图");
                UiHelper.showLoadingDialog(context);
                // The pixel work runs off the UI thread behind the loading dialog.
                new Thread(new PictureComposeTask(this)).start();
            }
        } catch (IOException e) {
            Toast.makeText(context, "读取图片失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on the worker: both pictures in gray, the surface lifted to 128..255 and the hidden one
     * lowered to 0..127; alpha = 255 - surface + hidden, colour = hidden * 255 / alpha.
     */
    void compose(PictureComposeTask task) {
        // The output takes the hidden picture's size; the surface is scaled to it.
        int w = hidden.getWidth();
        int h = hidden.getHeight();
        int[] light = new int[256];
        int[] dark = new int[256];
        // light maps 0..255 onto 128..255 and dark onto 0..127. Since surface >= 128 and hidden <=
        // 127, alpha = 255 - surface + hidden stays within 0..254 and is never below hidden, so
        // hidden * 255 / alpha never exceeds 255.
        for (int i = 0; i < 256; i++) {
            light[i] = 128 + i / 2;
            dark[i] = i / 2;
        }
        int[] topPixels = new int[w * h];
        int[] lowPixels = new int[w * h];
        run(Bitmap.createScaledBitmap(surface, w, h, true), new GrayscaleFilter(w, topPixels));
        run(hidden, new GrayscaleFilter(w, lowPixels));
        runOnUiThread(new ProgressUpdateTask(task, 0.2f));
        // run reads from a Bitmap while the filters write into arrays, so each stage is rebuilt as
        // a bitmap from the last stage's array before it runs.
        Bitmap top = Bitmap.createBitmap(topPixels, w, h, Bitmap.Config.ARGB_8888);
        Bitmap low = Bitmap.createBitmap(lowPixels, w, h, Bitmap.Config.ARGB_8888);
        run(top, new PalettePixelFilter(topPixels, light, w));
        run(low, new PalettePixelFilter(lowPixels, dark, w));
        runOnUiThread(new ProgressUpdateTask(task, 0.4f));
        // topPixels is both the source and the target of each following stage; the bitmap snapshot
        // taken first keeps a stage from reading pixels it has already overwritten.
        top = Bitmap.createBitmap(topPixels, w, h, Bitmap.Config.ARGB_8888);
        low = Bitmap.createBitmap(lowPixels, w, h, Bitmap.Config.ARGB_8888);
        run(top, new ItemCallback(w, topPixels));
        top = Bitmap.createBitmap(topPixels, w, h, Bitmap.Config.ARGB_8888);
        run(top, new AddBlendFilter(low, topPixels, w));
        runOnUiThread(new ProgressUpdateTask(task, 0.6f));
        Bitmap alpha = Bitmap.createBitmap(topPixels, w, h, Bitmap.Config.ARGB_8888);
        int[] madePixels = new int[w * h];
        run(alpha, new LevelsPixelFilter(low, madePixels, w));
        runOnUiThread(new ProgressUpdateTask(task, 0.8f));
        for (int i = 0; i < madePixels.length; i++) {
            // Example: surface 200 becomes 228 and hidden 100 becomes 50, so alpha is 77 and
            // colour is about 165. Over white this gives 228, over black 50. The pixels are gray,
            // so the red channel of topPixels holds alpha.
            madePixels[i] = Color.argb(Color.red(topPixels[i]), Color.red(madePixels[i]), Color.green(madePixels[i]), Color.blue(madePixels[i]));
        }
        Bitmap made = Bitmap.createBitmap(madePixels, w, h, Bitmap.Config.ARGB_8888);
        String path = UiHelper.saveBitmap(made, "/" + getString(R.string.app_name) + "/图片", "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png");
        runOnUiThread(new ProgressUpdateTask(task, 1f));
        runOnUiThread(() -> binding.image.setImageBitmap(made));
        // Cleared so the next fab press picks a surface picture again.
        surface = null;
        hidden = null;
        MediaScannerConnection.scanFile(context, new String[]{path}, null, new MediaScanCompleteListener(this, path, 1));
    }

    /**
     * Feeds every pixel, row by row, to op with its channels split out.
     */
    private static void run(Bitmap bitmap, PixelFilters.PixelOp op) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int p = bitmap.getPixel(x, y);
                op.apply(x, y, Color.alpha(p), Color.red(p), Color.green(p), Color.blue(p));
            }
        }
    }

    /** Keeps the fab 20dp above the navigation bar. */
    @SuppressLint("RestrictedApi")
    public WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        int margin = (int) ViewUtils.dpToPx(context, 20);
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(margin, margin, margin, insets.getSystemWindowInsetBottom() + margin);
        return insets;
    }
}
