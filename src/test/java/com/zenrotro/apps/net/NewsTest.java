package com.zenrotro.apps.net;

import static com.zenrotro.apps.net.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.zenrotro.apps.activity.NewsActivity;
import com.zenrotro.apps.com.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void showsTheDaysNewsTogglesAndSavesThePicture() {
        NewsActivity news = Screens.open("每日早报");
        // The news loads asynchronously; the filled date marks the load as finished.
        until(() -> news.binding.date.length() > 0);
        assertEquals("2024年03月02日 星期六", news.binding.date.getText().toString());
        assertEquals("【微语】每一个不曾起舞的日子，都是对生命的辜负。", news.binding.weiyu.getText().toString());
        // Every item is followed by two newlines, including the last one.
        assertEquals("1、全国多地气温回升，春意渐浓。\n\n2、图书馆推出周末阅读活动。\n\n3、城市公园迎来赏花季。\n\n", news.binding.news.getText().toString());

        // The toggle shows one of the two layouts and hides the other.
        news.binding.toggle.check(R.id.b2);
        assertEquals(View.GONE, news.binding.linear1.getVisibility());
        assertEquals(View.VISIBLE, news.binding.linear2.getVisibility());
        news.binding.toggle.check(R.id.b1);
        assertEquals(View.VISIBLE, news.binding.linear1.getVisibility());

        // Menu item 0 queues the picture with Aria, and the newest task is last in the list.
        shadowOf(news).clickMenuItem(0);
        List<AbsEntity> tasks = Aria.download(news).getTotalTaskList();
        AbsEntity saved = tasks.get(tasks.size() - 1);
        assertEquals("https://media.example/news/0302.png", saved.url);
        // The saved name has a four-digit field, five two-digit fields and a three-digit field,
        // for example Image-2024-03-02-08-15-30-123.png.
        assertTrue(saved.filePath, saved.filePath.matches(".*/工具箱/图片/Image-\\d{4}(-\\d\\d){5}-\\d{3}\\.png"));
    }
}
