/*
 * Shows one row per entry map with a video preview frame, the 链接 value as the name, a fixed label
 * and a formatted size. Binding fills the texts at once and hands a ThreadTask to a fresh thread
 * pool. loadVideoFrame reads one frame from the 链接 source with MediaMetadataRetriever and posts a
 * UiFrameRunnable carrying it through runOnUiThread. extractVideoFrame and showVideoFrame are
 * static entry points into the private frame steps.
 */
package com.zenrotro.apps.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zenrotro.apps.activity.ThreadTask;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ItemSniffVideoBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

import tasks.UiFrameRunnable;

import app.util.UiHelper;
import androidx.constraintlayout.core.state.RowValues;

public class SniffVideoAdapter extends BaseAdapter<HashMap<String, Object>> {

    public SniffVideoAdapter(ArrayList<HashMap<String, Object>> items) {
        super(items);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSniffVideoBinding.class;
    }
    @Override
    public int getItemViewType(int currentPos, HashMap<String, Object> data) {
        return currentPos;
    }
    @Override
    @SuppressLint("CheckResult")

    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int currentPos, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemSniffVideoBinding binding = (ItemSniffVideoBinding) viewBinding;

        // The preview frame is extracted off the main thread
        // A new cached pool is created on every bind, so each row bind starts its own frame
        // extraction task.
        Executors.newCachedThreadPool().execute(new ThreadTask(this, data, binding, 1));
        RowValues.showAsText(data, "链接", binding.name);
        binding.content.setText("视频");
        // Missing 大小 text becomes 0, and a value like 10485760.0 rounds to 10485760 before
        // formatting.
        binding.size.setText(UiHelper.formatSize(Math.round(Double.parseDouble(String.valueOf(data.get("大小")).replace("null", "0")))));




    }

    /**
     * Static entry point that starts the private frame load for one row. It runs on the calling
     * thread and blocks that thread while the frame is read.
     */
    public static void extractVideoFrame(SniffVideoAdapter sniffVideoAdapter, HashMap<String, Object> data, ItemSniffVideoBinding binding) {
        sniffVideoAdapter.loadVideoFrame(data, binding);
    }

    /**
     * Static entry point that sets the given bitmap on the row's image view. It touches views, so
     * it must be called on the UI thread.
     */
    public static void showVideoFrame(ItemSniffVideoBinding binding, Bitmap bitmap) {
        setFrameImage(binding, bitmap);
    }

    private static void setFrameImage(ItemSniffVideoBinding binding, Bitmap bitmap) {
        binding.image.setImageBitmap(bitmap);
    }

    /**
     * Opens the source named by 链接 and takes a frame with the no-argument getFrameAtTime. A
     * failure leaves the bitmap null, which is still posted, and the retriever is released in
     * every case.
     */
    private void loadVideoFrame(HashMap<String, Object> data, ItemSniffVideoBinding binding) {
        String videoUrl = String.valueOf(data.get("链接"));
        Bitmap rawBitmap = null;
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        try {
            // An empty header map is passed, so the source is opened without extra request
            // headers.
            metadataRetriever.setDataSource(videoUrl, new HashMap<String, String>());
            rawBitmap = metadataRetriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                // release is declared to throw IOException, so that exception is caught alongside
                // RuntimeException.
                metadataRetriever.release();
            } catch (RuntimeException | IOException e) {
                e.printStackTrace();
            }
        }
        // Views may only be touched on the UI thread
        ((Activity) context).runOnUiThread(new UiFrameRunnable(3, binding, rawBitmap));
    }
}
