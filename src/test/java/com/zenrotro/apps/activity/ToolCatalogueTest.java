package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.zenrotro.apps.com.R;

import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class ToolCatalogueTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void everyChipOpensItsScreen() throws Exception {
        HomeActivity home = Shell.home("alice");
        home.findViewById(R.id.tool).performClick();
        RecyclerView categories = home.binding.viewPager.findViewById(R.id.rv);
        Set<String> screens = new HashSet<>();
        int chips = 0;
        for (int i = 0; i < categories.getAdapter().getItemCount(); i++) {
            // Scrolls first, because off-screen categories have no view holder until laid out.
            categories.scrollToPosition(i);
            int position = i;
            Shell.until(() -> categories.findViewHolderForAdapterPosition(position) != null);
            ViewGroup group = categories.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.group);
            for (int c = 0; c < group.getChildCount(); c++, chips++) {
                Chip chip = (Chip) group.getChildAt(c);
                chip.performClick();
                // Shell.started consumes the intent, so each chip's check sees only its own start.
                Intent started = Shell.started(home);
                assertNotNull(chip.getText().toString(), started);
                // each screen is declared in the manifest and is one of its own
                assertNotNull(home.getPackageManager().getActivityInfo(started.getComponent(), 0));
                screens.add(started.getComponent().getClassName());
            }
        }
        // There are 45 chips, each opening a different screen class. Two chips sharing a screen
        // would shrink the set below the chip count.
        assertEquals(45, chips);
        assertEquals(chips, screens.size());
    }
}
