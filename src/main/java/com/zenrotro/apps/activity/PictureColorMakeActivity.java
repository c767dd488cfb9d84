package com.zenrotro.apps.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.ActivityPictureColorMakeBinding;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.GrayscaleFilter;
import app.util.PalettePixelFilter;
import app.util.PixelFilters;
import app.util.UiHelper;

/** Applies one colour change (extra mode) to the picture passed as data, shows it and saves it. */
public class PictureColorMakeActivity extends BaseActivity<ActivityPictureColorMakeBinding> {

    /**
     * The mode extra indexes this list, so its order must match the branches of the pixel work: 0
     * gray, 1 ItemCallback, 2 and 3 the lookup table.
     */
    static final String[] MODES = {"黑白", "反色", "提亮", "压暗"};
    private Bitmap result;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        // Defaults to 0. A mode outside 0..3 fails at MODES[mode].
        int mode = getIntent().getIntExtra("mode", 0);
        binding.toolbar.setTitle(MODES[mode]);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.button.setOnClickListener(v -> save());
        final Bitmap source;
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            source = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Toast.makeText(context, "读取图片失败", Toast.LENGTH_SHORT).show();
            return;
        }
        new Thread(() -> {
            int w = source.getWidth();
            // Row-major output, w * height entries, filled by the filter at (x, y).
            int[] pixels = new int[w * source.getHeight()];
            int[] lut = new int[256];
            for (int i = 0; i < 256; i++) {
                // Mode 2 lifts 0..255 into 128..255, e.g. 200 becomes 228. Every other mode halves
                // into 0..127, e.g. 200 becomes 100. Modes 0 and 1 ignore the table.
                lut[i] = mode == 2 ? 128 + i / 2 : i / 2;
            }
            PixelFilters.PixelOp op = mode == 0 ? new GrayscaleFilter(w, pixels) : mode == 1 ? new ItemCallback(w, pixels) : new PalettePixelFilter(pixels, lut, w);
            for (int y = 0; y < source.getHeight(); y++) {
                for (int x = 0; x < w; x++) {
                    int p = source.getPixel(x, y);
                    op.apply(x, y, Color.alpha(p), Color.red(p), Color.green(p), Color.blue(p));
                }
            }
            result = Bitmap.createBitmap(pixels, w, source.getHeight(), Bitmap.Config.ARGB_8888);
            // Views may only be touched on the UI thread.
            runOnUiThread(() -> binding.image.setImageBitmap(result));
        }).start();
    }

    private void save() {
        UiHelper.showLoadingDialog(context);
        // The millisecond timestamp keeps each saved name distinct.
        String path = UiHelper.saveBitmap(result, "/" + getString(R.string.app_name) + "/图片", "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png");
        MediaScannerConnection.scanFile(context, new String[]{path}, null, new MediaScanCallback(this, path, 0));
    }

    /** The saved picture is scanned: tells the gallery and shows where it went. */
    public void handleScanCompleted(String path, String scanned, Uri uri) {
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        UiHelper.loadingDialog.dismiss();
        // The toast is posted through runOnUiThread because the scan callback may arrive off the
        // main thread.
        runOnUiThread(() -> Toast.makeText(context, "保存成功:" + path, Toast.LENGTH_LONG).show());
    }
}
