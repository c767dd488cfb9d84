package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrotro.apps.ToolChip;
import com.zenrotro.apps.databinding.ItemHistoryBinding;

import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void todaysEventsAreListedAndATapShowsItsOverview() throws Exception {
        LocalDate today = LocalDate.now();
        List<String[]> events = new ArrayList<>();
        // Expected rows come from the same data file the stub server serves. Its columns are
        // month-day, year, event name and overview.
        for (String line : Files.readAllLines(StubServer.DATA.resolve("history.tsv"))) {
            // The tab after the zero-padded date keeps the match to today's rows only.
            if (line.startsWith(String.format("%02d-%02d\t", today.getMonthValue(), today.getDayOfMonth()))) events.add(line.split("\t"));
        }
        assertTrue(events.size() > 0);

        HistoryActivity history = ToolChip.<HistoryActivity>open("历史上的今天").get();
        RecyclerView rv = history.binding.rv;
        // Waits until every one of today's events has a row.
        assertTrue(Shell.until(() -> rv.getChildCount() == events.size()));
        ItemHistoryBinding first = ItemHistoryBinding.bind(rv.getChildAt(0));
        assertEquals(events.get(0)[2], first.name.getText().toString());
        // The month and day are not zero-padded here, unlike in the data file.
        assertEquals(events.get(0)[1] + "年" + today.getMonthValue() + "月" + today.getDayOfMonth() + "日", first.time.getText().toString());

        rv.getChildAt(0).performClick();
        assertTrue(Shell.until(() -> Shell.dialog("事件概况") != null));
        assertEquals(events.get(0)[3], ((TextView) Shell.dialog("事件概况").findViewById(android.R.id.message)).getText().toString());
        // The toolbar's navigation button closes the screen.
        Shell.navigate(history.binding.toolbar);
        assertTrue(history.isFinishing());
    }
}
