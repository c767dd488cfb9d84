package gallery;

import android.content.Context;
import android.content.Intent;

import com.zenrotro.apps.ApkActivity;
import com.zenrotro.apps.ImageActivity;
import com.zenrotro.apps.PanActivity;
import com.zenrotro.apps.SniffActivity;
import com.zenrotro.apps.activity.*;

import java.util.HashMap;

/** Starts a tool screen by the name its chip shows in the tool catalogue: the screen's own title. */
public final class GalleryLauncher {

    /**
     * Keys must match the chip text exactly, so a renamed title must be changed here too.
     */
    private static final HashMap<String, Class<?>> SCREENS = new HashMap<>();

    static {
        // A key put twice keeps only the later class, so each title must be unique.
        SCREENS.put("摩斯电码", MorseActivity.class);
        SCREENS.put("Base64加解密", Base64Activity.class);
        SCREENS.put("RC4加解密", Rc4Activity.class);
        SCREENS.put("迷你英文生成", MiniEnglishActivity.class);
        SCREENS.put("文本替换", TextReplaceActivity.class);
        SCREENS.put("缩写查询", AbbreviationActivity.class);
        SCREENS.put("翻译", TranslationActivity.class);
        SCREENS.put("随机数生成", RandomActivity.class);
        SCREENS.put("做决定", LuckyWheelActivity.class);
        SCREENS.put("LED字幕", LedActivity.class);
        SCREENS.put("全屏时钟", TimeActivity.class);
        SCREENS.put("屏幕检测", ScreenActivity.class);
        SCREENS.put("水平仪", LevelActivity.class);
        SCREENS.put("量角器", ProtractorActivity.class);
        SCREENS.put("分贝仪", DecibelActivity.class);
        SCREENS.put("钢琴", PianoActivity.class);
        SCREENS.put("垃圾分类", RubbishActivity.class);
        SCREENS.put("字体大小", FontSizeActivity.class);
        SCREENS.put("画板", DrawActivity.class);
        SCREENS.put("图片搜索", ImageActivity.class);
        SCREENS.put("壁纸搜索", WallpaperSearchActivity.class);
        SCREENS.put("壁纸大全", WallpaperOneActivity.class);
        SCREENS.put("头像大全", AvatarOneActivity.class);
        SCREENS.put("个性头像", AvatarActivity.class);
        SCREENS.put("表情包搜索", StickerSearchActivity.class);
        SCREENS.put("图标搜索", IconSearchActivity.class);
        SCREENS.put("图集解析", AtlasParseActivity.class);
        SCREENS.put("以图搜图", SearchPictureActivity.class);
        SCREENS.put("图片转链接", PictureUrlActivity.class);
        SCREENS.put("图片调色", PictureColorActivity.class);
        SCREENS.put("隐藏图片", PictureHideActivity.class);
        SCREENS.put("音乐搜索", MusicSearchActivity.class);
        SCREENS.put("提取音频", ExtractAudioActivity.class);
        SCREENS.put("电视直播", IptvActivity.class);
        SCREENS.put("短视频解析", ShortVideoActivity.class);
        SCREENS.put("每日早报", NewsActivity.class);
        SCREENS.put("历史上的今天", HistoryActivity.class);
        SCREENS.put("英雄皮肤", SgameImageActivity.class);
        SCREENS.put("最低战力查询", SgameQueryActivity.class);
        SCREENS.put("资源嗅探", SniffActivity.class);
        SCREENS.put("网页获源", WebCodeActivity.class);
        SCREENS.put("网盘搜索", PanActivity.class);
        SCREENS.put("软件搜索", ApkActivity.class);
        SCREENS.put("蓝奏云直链提取", LanzouUrlActivity.class);
        SCREENS.put("软件管理", AppManagerActivity.class);
    }

    private GalleryLauncher() {
    }

    public static void launch(Context context, String name) {
        // A name not in the map gives null, and building the Intent from a null class throws
        // NullPointerException.
        context.startActivity(new Intent(context, SCREENS.get(name)));
    }
}
