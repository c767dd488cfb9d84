/*
 * Binds app-list rows from string-keyed maps: the name comes from "name_all", the size and time
 * text from "size" and "time", and the icon from "ico". The "time" text picks the icon source.
 * Folder rows load "ico" as a full address and hide the action button, while other rows put a
 * fixed image host in front of it. A second check on "size" and "time" may replace that icon and
 * chooses the corner badge.
 */
package com.zenrotro.apps.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ImageTransitions;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.ItemAppListBinding;

import java.util.ArrayList;
import java.util.HashMap;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class AppListAdapter extends BaseAdapter<HashMap<String, Object>> {

    public AppListAdapter(ArrayList<HashMap<String, Object>> array) {
        super(array);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> map) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemAppListBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> iteration, int position, int viewType, ArrayList<HashMap<String, Object>> array) {
        ItemAppListBinding item = (ItemAppListBinding) viewBinding;

        // Every ".apk" is removed, so "Foo.apk" shows as "Foo".
        item.name.setText(String.valueOf(iteration.get("name_all")).replace(".apk", ""));
        item.size.setText((CharSequence) iteration.get("size"));

        // String.valueOf turns a missing or null "time" into "null", which this test treats as
        // absent.
        if (!String.valueOf(iteration.get("time")).equals("null")) {
            item.content.setText(String.valueOf(iteration.get("time")));
            if (String.valueOf(iteration.get("time")).contains("文件夹")) {
                // For rows whose time text contains "文件夹", "ico" is already a full address.
                // Integer.MIN_VALUE for both sides is Glide's original-size value, so the image is
                // not scaled down before cropping.
                ImageTransitions.applyTransition(300, true, Glide.with(context).load(String.valueOf(iteration.get("ico")))
                        .centerCrop()
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .priority(Priority.IMMEDIATE)
                ).into(item.imageview1);
                item.materialbutton1.setVisibility(View.GONE);
            } else {
                // Other rows get a fixed image host prefix in front of the "ico" value and keep
                // the action button.
                Glide.with(context).load("https://image.woozooo.com/image/ico/" + iteration.get("ico"))
                        .centerCrop()
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .priority(Priority.IMMEDIATE)
                        .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true)))
                        .into(item.imageview1);
                item.materialbutton1.setVisibility(View.VISIBLE);
            }
        } else {
            Glide.with(context).load("https://image.woozooo.com/image/ico/" + iteration.get("ico"))
                    .centerCrop()
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .priority(Priority.IMMEDIATE)
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true)))
                    .into(item.imageview1);
            item.materialbutton1.setVisibility(View.VISIBLE);
        }
        // A row with no "size" that is not a folder gets the "置顶" badge in the error colour. Its
        // icon is reloaded from "ico" as a full address, and that load replaces the one started
        // above on the same ImageView.
        if (String.valueOf(iteration.get("size")).equals("null") && !String.valueOf(iteration.get("time")).contains("文件夹")) {
            ImageTransitions.applyTransition(300, true, Glide.with(context).load(String.valueOf(iteration.get("ico")))
                    .centerCrop()
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .priority(Priority.IMMEDIATE)
            ).into(item.imageview1);
            item.materialbutton1.setVisibility(View.VISIBLE);
            item.st.setVisibility(View.VISIBLE);
            // label is a plain field, so postInvalidate is what makes the badge redraw with the
            // new text.
            item.st.label = "置顶";
            item.st.postInvalidate();
            item.st.setBadgeColor(ContextCompat.getColor(context, R.color.md_theme_error));
        } else {
            // Otherwise, a time text containing "小时" or "分钟" gets the "上新" badge in the primary
            // colour; "3小时前" qualifies, but text without either word does not.
            if (String.valueOf(iteration.get("time")).contains("小时") || String.valueOf(iteration.get("time")).contains("分钟")) {
                item.st.setVisibility(View.VISIBLE);
                item.st.label = "上新";
                item.st.postInvalidate();
                item.st.setBadgeColor(ContextCompat.getColor(context, R.color.md_theme_primary));
            } else {
                // Each branch sets the badge and button visibility explicitly, so whatever state
                // the views had before does not carry over.
                item.st.setVisibility(View.GONE);
            }
        }
    }
}
