package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrotro.apps.SniffActivity;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.FragmentHomeOneBinding;
import com.zenrotro.apps.fragment.HomeOneFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServerRule;

/**
 * LEGACY graphics keeps Robolectric's recording canvas, so the marquee's drawn text can be read
 * back as text events rather than as pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class HomeCardsTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    private HomeActivity home;

    /**
     * Starts home signed in as "alice" and keeps that activity in home for later Shell.started
     * calls. Returns the binding of the first attached HomeOneFragment, or fails the test if there
     * is none.
     */
    private FragmentHomeOneBinding cards() throws Exception {
        home = Shell.home("alice");
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeOneFragment) return ((HomeOneFragment) fragment).binding;
        }
        throw new AssertionError("no home cards");
    }

    @Test
    public void bannerPagesOpenTheirLinks() throws Exception {
        FragmentHomeOneBinding cards = cards();
        // The banner's page list sits two child levels down; the stubbed configuration holds three
        // banners.
        RecyclerView pages = (RecyclerView) ((ViewGroup) cards.banner.getChildAt(0)).getChildAt(0);
        assertEquals(3, pages.getAdapter().getItemCount());
        View page = pages.getChildAt(0);
        assertEquals("实用工具一网打尽", ((TextView) page.findViewById(R.id.title)).getText().toString());
        page.findViewById(R.id.cardview).performClick();
        Intent link = Shell.started(home);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.example.com/banner/1", link.getDataString());
        // the marquee draws the configuration's notice
        Canvas canvas = new Canvas();
        // A bare Canvas with no bitmap is enough, since only the recorded text event is checked.
        cards.gdtz.draw(canvas);
        assertEquals("欢迎使用工具箱，使用中有问题可在反馈交流中告诉我们。", shadowOf(canvas).getDrawnTextEvent(0).text);
    }

    @Test
    public void horoscopeLoadsAndSwitchesSign() throws Exception {
        FragmentHomeOneBinding cards = cards();
        assertTrue(Shell.until(() -> "摩羯座今日运势".contentEquals(cards.horoscopeTitle.getText())));
        assertEquals("综合运势：★★★★", cards.horoscopeText.getText().toString());
        assertEquals("工作上按部就班，付出会有回报。", cards.horoscopeContent.getText().toString());

        cards.horoscope.performClick();
        assertTrue(Shell.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView) != null));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView signs = dialog.findViewById(R.id.recyclerView);
        assertEquals(12, signs.getAdapter().getItemCount());
        Shell.until(() -> signs.getChildCount() > 0);
        assertEquals("白羊座", ((TextView) signs.getChildAt(0).findViewById(R.id.name)).getText().toString());
        signs.getChildAt(0).findViewById(R.id.cardview).performClick();
        assertTrue(Shell.until(() -> "白羊座今日运势".contentEquals(cards.horoscopeTitle.getText())));
        assertTrue(!dialog.isShowing());
        // The chosen sign is kept as its page address under "horoscope" in the "sp" preferences.
        assertEquals("https://m.xzw.com/fortune/aries/", home.getSharedPreferences("sp", 0).getString("horoscope", ""));
    }

    @Test
    public void aHoroscopeWithoutDescriptionShowsNone() throws Exception {
        // Registered before cards() so the very first horoscope fetch gets this page, which has a
        // title but no description.
        server.server.add("m.xzw.com/fortune/*", params -> "<html><head><title>摩羯座</title></head><body>\n"
                + "<dl><dt><em><img src=\"/static/images/capricorn.png\"></em><h2>摩羯座今日运势<i></i></h2></dt></dl></body></html>");
        FragmentHomeOneBinding cards = cards();
        assertTrue(Shell.until(() -> "摩羯座今日运势".contentEquals(cards.horoscopeTitle.getText())));
        assertEquals("", cards.horoscopeContent.getText().toString());
    }

    @Test
    public void sniffNeedsAnAddressAndNewsCardOpensNews() throws Exception {
        FragmentHomeOneBinding cards = cards();
        cards.tuji.performClick();
        assertEquals(NewsActivity.class.getName(), Shell.started(home).getComponent().getClassName());

        cards.zyxt.performClick();
        Shell.until(() -> Shell.dialog("资源嗅探") != null);
        AlertDialog sniff = Shell.dialog("资源嗅探");
        // With the field empty, the positive button only sets an error and leaves the dialog open,
        // so the same dialog is reused below.
        sniff.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TextInputLayout field = sniff.findViewById(R.id.textInputLayout);
        assertEquals("输入不能为空", String.valueOf(field.getError()));
        field.getEditText().setText("https://www.example.com/page");
        sniff.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent next = Shell.started(home);
        assertEquals(SniffActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://www.example.com/page", next.getStringExtra("url"));
    }
}
