package com.zenrotro.apps.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityPictureColorBinding;

import app.callback2.ForwardingListener;

/** Picks a picture and a colour change; PictureColorMakeActivity makes and saves the result. */
public class PictureColorActivity extends BaseActivity<ActivityPictureColorBinding> {

    /**
     * Null until a picture is picked; onActionClick refuses to go on without it.
     */
    private Uri picture;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("图片调色");
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        ActivityResultLauncher<String> picker = registerForActivityResult(new ActivityResultContracts.GetContent(), new ForwardingListener(6, this));
        binding.button1.setOnClickListener(new LauncherClickListener(picker, 0));
        binding.button2.setOnClickListener(new ActivityClickListener2(4, this));
    }

    public static void launchPicker(ActivityResultLauncher launcher, View view) {
        // Limits the picker to images.
        launcher.launch("image/*");
    }

    /**
     * The picker hands back null when cancelled; the previous picture then stays.
     */
    public void onImagePicked(Uri uri) {
        if (uri != null) {
            picture = uri;
            binding.image.setImageURI(uri);
        }
    }

    /** Offers the colour changes; the one chosen opens PictureColorMakeActivity with the picture and its mode. */
    public void onActionClick(View view) {
        if (picture == null) {
            Toast.makeText(context, "请先选择图片", Toast.LENGTH_SHORT).show();
            return;
        }
        // which is the index into MODES and goes on as the mode extra. The flag passes on read
        // access to the picked content URI.
        new MaterialAlertDialogBuilder(context).setTitle("调色方式")
                .setItems(PictureColorMakeActivity.MODES, (dialog, which) -> startActivity(new Intent(context, PictureColorMakeActivity.class)
                        .setData(picture).putExtra("mode", which).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)))
                .show();
    }
}
