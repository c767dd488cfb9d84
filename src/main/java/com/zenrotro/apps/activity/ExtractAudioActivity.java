package com.zenrotro.apps.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.ActivityExtractAudioBinding;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.AudioExtractor;
import app.util.StoragePaths;
import app.util.UiHelper;

/** Copies the sound track of a picked video into an audio file under the app's 音频 folder. */
public class ExtractAudioActivity extends BaseActivity<ActivityExtractAudioBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("提取音频");
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        // Registered during initActivity, because a result launcher must be registered before the
        // activity is started.
        ActivityResultLauncher<String> picker = registerForActivityResult(new ActivityResultContracts.GetContent(), new ItemCallback(0, this));
        binding.button.setOnClickListener(v -> picker.launch("video/*"));
    }

    public void handleActivityResult(Uri uri) {
        // Null when the picker is closed without a choice.
        if (uri == null) {
            return;
        }
        UiHelper.showLoadingDialog(context);
        // Extraction runs off the UI thread. The loading dialog stays until the scan finishes or
        // the failure is shown.
        new Thread(() -> {
            String dir = StoragePaths.rootDir() + "/" + getString(R.string.app_name) + "/音频";
            StoragePaths.ensureDir(dir);
            // The name carries milliseconds, so names differ between runs.
            String path = dir + "/Audio-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".m4a";
            try {
                if (AudioExtractor.extractAudio(StoragePaths.getFilePath(context, uri), path)) {
                    MediaScannerConnection.scanFile(context, new String[]{path}, null, new MediaScanCompleteListener(this, path, 0));
                    // On success the scan callback closes the dialog, and returning here skips the
                    // failure message.
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached on a false result or an IOException.
            runOnUiThread(() -> {
                UiHelper.loadingDialog.dismiss();
                Toast.makeText(context, "提取失败", Toast.LENGTH_SHORT).show();
            });
        }).start();
    }

    /** The audio file is scanned: shows where it went. */
    public void handleScanResult(String filePath, String scanned, Uri uri) {
        UiHelper.loadingDialog.dismiss();
        // The scan callback may arrive off the UI thread, so the text is set through
        // runOnUiThread.
        runOnUiThread(() -> binding.textview.setText("提取成功:\n" + filePath));
    }
}
