/*
 * Binds AppInfo entries into rows showing the app name, icon, version name and the size of its
 * installed package file.
 */
package com.zenrotro.apps.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ItemAppManagerBinding;

import java.io.File;
import java.util.ArrayList;

import app.model.AppInfo;

public class AppManagerAdapter extends BaseAdapter<AppInfo> {

    public AppManagerAdapter(ArrayList<AppInfo> array) {
        super(array);
    }

    @Override
    public int getItemViewType(int position, AppInfo data) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemAppManagerBinding.class;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindView(ViewBinding viewBinding, AppInfo data, int position, int viewType, ArrayList<AppInfo> array) {
        ItemAppManagerBinding item = (ItemAppManagerBinding) viewBinding;
        item.name.setText(data.appName);
        item.imgIcon.setImageDrawable(data.icon);
        // The size is that of the file at the app's sourceDir, read from disk on every bind.
        File file = new File(data.applicationInfo.sourceDir);
        // More than 1024 thousand bytes shows megabytes with one decimal, otherwise whole
        // kilobytes. For example, 500000 bytes gives 500, not over 1024, so it shows 500000/1024 =
        // "488KB". 3145728 bytes gives 3145 and shows "3.0MB", with the decimal separator
        // following the device locale.
        String size = file.length()/1000 > 1024 ? String.format("%.1f", file.length() / 1048576.0) + "MB" : file.length()/1024 + "KB";
        item.size.setText(size);
        item.versionName.setText(data.versionName);
    }
}
