package com.zenrotro.apps.fragment;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrotro.apps.adapter.HomeTwoAdapter;
import com.zenrotro.apps.base.BaseFragment;
import com.zenrotro.apps.databinding.FragmentHomeTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** The tool catalogue: a card per category, a chip per tool named as GalleryLauncher knows it. */
public class HomeTwoFragment extends BaseFragment<FragmentHomeTwoBinding> {

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeTwoBinding binding, FragmentActivity activity) {
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        // Each category holds its tools in one string separated by '|'. Every entry must match a
        // tool name exactly, and a renamed tool has to change here too.
        list.add(category("文本工具", "编码、加解密与文字处理", android.R.drawable.ic_menu_edit, "#3F5F90",
                "摩斯电码|Base64加解密|RC4加解密|迷你英文生成|文本替换|缩写查询|翻译"));
        list.add(category("生活工具", "随手可用的小工具", android.R.drawable.ic_menu_compass, "#2E7D32",
                "随机数生成|做决定|LED字幕|全屏时钟|屏幕检测|水平仪|量角器|分贝仪|钢琴|垃圾分类|字体大小|画板"));
        list.add(category("图片工具", "搜图、存图与修图", android.R.drawable.ic_menu_gallery, "#8E4585",
                "图片搜索|壁纸搜索|壁纸大全|头像大全|个性头像|表情包搜索|图标搜索|图集解析|以图搜图|图片转链接|图片调色|隐藏图片"));
        list.add(category("影音娱乐", "音乐、视频与资讯", android.R.drawable.ic_media_play, "#C62828",
                "音乐搜索|提取音频|电视直播|短视频解析|每日早报|历史上的今天|英雄皮肤|最低战力查询"));
        list.add(category("网络工具", "网页、网盘与软件", android.R.drawable.ic_menu_search, "#EF6C00",
                "资源嗅探|网页获源|网盘搜索|软件搜索|蓝奏云直链提取|软件管理"));
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        binding.rv.setAdapter(new HomeTwoAdapter(binding, list));
    }

    /**
     * The icon is stored as a resolved Drawable, not a resource id. The color stays a "#RRGGBB"
     * string.
     */
    private HashMap<String, Object> category(String title, String subtitle, int icon, String color, String name) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("subtitle", subtitle);
        map.put("icon", ContextCompat.getDrawable(context, icon));
        map.put("color", color);
        map.put("name", name);
        return map;
    }

    /**
     * Empty because the whole list is built synchronously in onInitView.
     */
    @Override
    public void lazyLoad() {
    }
}
