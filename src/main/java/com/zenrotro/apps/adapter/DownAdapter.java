package com.zenrotro.apps.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBinding;

import com.arialyy.aria.core.common.AbsEntity;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zenrotro.apps.activity.ConfirmDialogListener;
import com.zenrotro.apps.activity.DialogOptionClickListener;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ItemDownBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.listeners.DialogClickListener;
import app.util.UiHelper;

/** One row per download task with its progress; a row's button offers to open the file or copy its address. */
public class DownAdapter extends BaseAdapter<AbsEntity> {

    /**
     * The same list the base adapter holds, kept here so indexOf positions match the rows.
     */
    private final List<AbsEntity> list;

    public DownAdapter(List<AbsEntity> list) {
        // The caller's list must be an ArrayList, or this cast throws ClassCastException.
        super((ArrayList<AbsEntity>) list);
        this.list = list;
    }

    /** Shows the task's new state; a task no longer in the list (cleared) is left alone. */
    public void updateState(AbsEntity entity) {
        // indexOf compares with equals, so the entity passed must equal one in the list. Otherwise
        // nothing redraws.
        int position = list.indexOf(entity);
        if (position != -1) {
            notifyItemChanged(position);
        }
    }

    /**
     * Progress has no view of its own, so the whole row is redrawn.
     */
    public void setProgress(AbsEntity entity) {
        updateState(entity);
    }

    @Override
    public int getItemViewType(int position, AbsEntity item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemDownBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, AbsEntity entity, int position, int viewType, ArrayList<AbsEntity> list) {
        ItemDownBinding binding = (ItemDownBinding) viewBinding;
        binding.name.setText(new File(entity.filePath).getName());
        // A negative size means the size is not known yet.
        binding.fileSize.setText(entity.fileSize < 0 ? "未知大小" : UiHelper.formatSize(entity.fileSize));
        binding.speed.setText(stateText(entity));
        binding.progressBar.setProgress(entity.getPercent());
        // Glide loads the downloaded file itself as the row's image.
        Glide.with(context).load(entity.filePath).into(binding.imageview1);
        binding.button.setOnClickListener(view -> showItemDialog(entity));
    }

    private String stateText(AbsEntity entity) {
        switch (entity.state) {
            case AbsEntity.STATE_WAIT:
                return "等待中";
            case AbsEntity.STATE_PRE:
                return "准备中";
            case AbsEntity.STATE_RUNNING:
                return UiHelper.formatSize(entity.speed) + "/s";
            case AbsEntity.STATE_COMPLETE:
                return "已完成";
            case AbsEntity.STATE_FAIL:
                return "下载失败";
            // Every state not listed above is shown as cancelled.
            default:
                return "已取消";
        }
    }

    private void showItemDialog(AbsEntity entity) {
        // No listeners are given here, because getButton returns null until the dialog shows. A
        // listener set on the button itself also keeps the dialog open, so each handler dismisses
        // it.
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setTitle(new File(entity.filePath).getName())
                .setMessage(entity.filePath)
                .setPositiveButton("打开", null)
                .setNeutralButton("复制链接", null)
                .create();
        dialog.setOnShowListener(new ConfirmDialogListener(this, dialog, entity, 1));
        dialog.show();
    }

    public void onItemDialogShow(AlertDialog dialog, AbsEntity entity, DialogInterface dialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogClickListener(this, dialog, entity, 4));
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new DialogOptionClickListener(this, dialog, entity, 2));
    }

    /** Opens the downloaded file with an app the user picks. */
    public void onItemAction(AlertDialog dialog, AbsEntity entity, View view) {
        // The button's own listener replaced the automatic dismiss, so it is done here.
        dialog.dismiss();
        File file = new File(entity.filePath);
        // The authority must match the FileProvider declared for this package, and the file must
        // lie under its paths. Otherwise getUriForFile throws IllegalArgumentException. A name
        // with no known extension gives a null type.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file),
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName())))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // FLAG_GRANT_READ_URI_PERMISSION lets whichever app is picked read the content URI.
        context.startActivity(Intent.createChooser(intent, "打开方式"));
    }

    /** Copies the address the file was downloaded from. */
    public void onItemOptionClick(AlertDialog dialog, AbsEntity entity, View view) {
        dialog.dismiss();
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", entity.url));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }
}
