package com.zenrotro.apps.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.ActivityDrawBinding;
import com.zenrotro.apps.databinding.DialogSeekbarBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.drawing.CanvasDrawer;
import app.util.UiHelper;

/** A drawing board: draw with a finger, set the brush size, clear, save the picture. */
public class DrawActivity extends BaseActivity<ActivityDrawBinding> implements CanvasDrawer {

    /**
     * paths and paints run in parallel: entry i of one belongs to entry i of the other. They are
     * added and cleared together.
     */
    private final ArrayList<Path> paths = new ArrayList<>();
    private final ArrayList<Paint> paints = new ArrayList<>();
    private Bitmap bitmap;
    /**
     * Brush width in pixels for new strokes. Earlier strokes keep the width they were drawn with.
     */
    private int size = 10;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("画板");
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.image.setOnTouchListener((v, event) -> {
            // Created on the first touch, because the view's size is known only after layout. The
            // bitmap keeps that size afterwards.
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                binding.image.setImageBitmap(bitmap);
            }
            // A finger down starts a new stroke with its own paint. Every other event extends the
            // last stroke.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeWidth(size);
                paints.add(paint);
                paths.add(new Path());
                paths.get(paths.size() - 1).moveTo(event.getX(), event.getY());
            } else {
                paths.get(paths.size() - 1).lineTo(event.getX(), event.getY());
            }
            redraw();
            return true;
        });
        binding.button1.setOnClickListener(v -> {
            DialogSeekbarBinding seekbar = DialogSeekbarBinding.inflate(getLayoutInflater());
            seekbar.seekbar.setValue(size);
            AlertDialog dialog = new MaterialAlertDialogBuilder(context).setTitle("画笔大小").setView(seekbar.getRoot())
                    .setPositiveButton("确定", null).setNegativeButton("取消", null).create();
            dialog.setOnShowListener(new DialogShowListener(this, dialog, seekbar, 1));
            dialog.show();
        });
        binding.button2.setOnClickListener(v -> {
            paths.clear();
            paints.clear();
            redraw();
        });
        // Saving runs on a worker thread, and the saved path is reported on the UI thread.
        binding.button3.setOnClickListener(v -> new Thread(() -> runOnUiThread(new DeferredSniffRunnable(this,
                UiHelper.saveBitmap(bitmap, "/" + getString(R.string.app_name) + "/图片", "Draw-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png"), 0))).start());
    }

    private void redraw() {
        if (bitmap != null) {
            // Every change repaints all strokes onto white, so after clearing the board is plain
            // white.
            bitmap.eraseColor(Color.WHITE);
            draw(new Canvas(bitmap));
            binding.image.invalidate();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }

    public void handleDialogShow(AlertDialog dialog, DialogSeekbarBinding seekbar, DialogInterface dialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ItemClickListener(this, dialog, seekbar, 0));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DialogDismissClickListener2(dialog, 0));
    }

    /**
     * The slider's value becomes the width for strokes started from now on.
     */
    public void onSeekbarDialogClick(AlertDialog dialog, DialogSeekbarBinding seekbar, View view) {
        size = (int) seekbar.seekbar.getValue();
        dialog.dismiss();
    }

    public static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /** Reports where the picture was saved. */
    public void showSavedPath(String path) {
        Toast.makeText(context, "保存成功:" + path, Toast.LENGTH_LONG).show();
    }
}
