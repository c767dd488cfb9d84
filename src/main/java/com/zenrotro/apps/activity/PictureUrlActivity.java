/*
 * Lets the user pick an image, shows its resolved file path, uploads that file to a remote
 * endpoint and copies the returned text to the clipboard. initActivity wires the toolbar, the
 * content picker launcher and the button listeners. A picked Uri reaches showPickedImage, which
 * writes a file path into binding.path. uploadPicture later reads that same path text, so picking
 * must happen before uploading succeeds. The upload response is shown in binding.textview, which
 * copyResult reads.
 */
package com.zenrotro.apps.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityPictureUrlBinding;

import app.callback2.ClickDispatcher;
import http.HttpRequest;
import app.listeners.DialogCancelClickListener;
import app.util.ActivityCallback;
import app.util.StoragePaths;
import app.util.UiHelper;

import java.io.File;

public class PictureUrlActivity extends BaseActivity<ActivityPictureUrlBinding> {
    @Override
public void initActivity(Bundle savedInstanceState){
            // uiMode 33 = night mode with the normal UI type
            ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
            // Registering the toolbar as the action bar lets the collapsing layout below own its
            // title and subtitle.
            setSupportActionBar(binding.toolbar);
            binding.ctl.setTitle("\u56fe\u7247\u8f6c\u94fe\u63a5");
            binding.ctl.setSubtitle("\u5c06\u56fe\u7247\u8f6c\u6362\u6210\u76f4\u94fe");        
        binding.toolbar.setNavigationOnClickListener(this::goBack);
        UiHelper.applyBottomInsetPadding(binding.linear, 10);
        
        // registerForActivityResult has to run during setup, before the activity reaches the
        // started state, so the launcher is created here and handed to the button listener rather
        // than created on click. GetContent takes a MIME type string and returns a content Uri, or
        // null when the user backs out.
        ActivityResultLauncher<String> launcher = registerForActivityResult(new ActivityResultContracts.GetContent(),
            new ClickDispatcher(4, this));
            binding.button1.setOnClickListener(new DialogCancelClickListener(7, launcher));
            binding.button2.setOnClickListener(new NavigationClickListener(4, this));
        
        binding.copy.setOnClickListener(this::copyResult);
        }
    
    
    /**
     * A null Uri means nothing was picked, so the card and any earlier path stay as they were.
     */
    public void showPickedImage(Uri uri) {
        if (uri != null) {
            com.google.android.material.internal.ViewUtils.hideKeyboard(binding.getRoot());
            binding.card.setVisibility(View.VISIBLE);
            // The path text view is the only hand-off to uploadPicture, which rebuilds the File
            // from this string.
            binding.path.setText(StoragePaths.getFilePath(context, uri));
            
        }
    }
    
    void uploadPicture(View v) {
        // With no path shown, only a toast appears and no request or loading dialog is created.
        if (TextUtils.isEmpty(binding.path.getText())) {
            Toast.makeText(context, "\u8bf7\u9009\u62e9\u56fe\u7247", Toast.LENGTH_SHORT).show();
        } else {
            UiHelper.showLoadingDialog(context);
            HttpRequest request = new HttpRequest();
            request.url = "https://pic.sogou.com/pic/upload_pic.jsp";
            // getName keeps only the last path segment, so "/sdcard/Pictures/cat.jpg" is sent with
            // the part name "cat.jpg".
            String fileName = new File(String.valueOf(binding.path.getText())).getName();
            File file = new File(String.valueOf(binding.path.getText()));
            request.files.add(new HttpRequest.FilePart(fileName, file));
            request.post().execute(new ActivityCallback(1) {
                    @Override
                    public final void onSuccess(Object result) {
                        // The result is cast straight to String and replaces any earlier text, so
                        // a second upload overwrites the first link.
                        String text = (String) result;
                        // The loading dialog opened before the request is dismissed in both the
                        // success and failure branches.
                        UiHelper.loadingDialog.dismiss();
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        binding.textview.setText(text);
                        
                    }
                    
                    @Override
                    public final void onFailure(Exception e) {
                        // The full exception text goes into a copyable dialog rather than a toast.
                        UiHelper.showCopyDialog(PictureUrlActivity.this.context, "", e.toString());
                        UiHelper.loadingDialog.dismiss();
                    }
                });
        }
        
    }
    
    private void goBack(View v) {
        onBackPressed();
    }
    
    private static void openImagePicker(ActivityResultLauncher<String> launcher, View v) {
        launcher.launch("image/*");
    }
    
    private void copyResult(View v) {
        ClipboardManager clipboard = (ClipboardManager) context
            .getSystemService(Context.CLIPBOARD_SERVICE);
        // The current result text is copied as is, so an empty string is copied if no upload has
        // finished.
        ClipData clip = ClipData.newPlainText("clipboard", String.valueOf(binding.textview.getText()));
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "\u590d\u5236\u6210\u529f", Toast.LENGTH_SHORT).show();
    }
    
    // Entry points used by the listener and result callback classes
    public static void onUploadClick(PictureUrlActivity activity, View view) {
        activity.uploadPicture(view);
    }
    
    /**
     * Each static entry point only forwards its arguments to the matching instance or private
     * static method.
     */
    public static void onPickImageClick(ActivityResultLauncher<String> launcher, View view) {
        openImagePicker(launcher, view);
    }
    
    public static void onBackClick(PictureUrlActivity activity, View view) {
        activity.goBack(view);
    }
    
    public static void onImagePicked(PictureUrlActivity activity, Uri uri) {
        activity.showPickedImage(uri);
    }
    
    public static void onCopyClick(PictureUrlActivity activity, View view) {
        activity.copyResult(view);
    }
    
}
