/*
 * Checks getAllContent's three range codes against 35 daily entries whose weight equals the day
 * number. Odd days go in newest first and even days after them oldest first, so row insertion
 * order cannot stand in for date order.
 */
package com.elnoto.weighttrackerandbmicalculator;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest extends AppTest {
    @Test
    public void rangesHoldTheNewestSevenThirtyOrAllOldestFirst() throws Exception {
        for (int i = 35; i >= 1; i -= 2) {
            addEntry(day(i), i, 1);
        }
        for (int i = 2; i <= 34; i += 2) {
            addEntry(day(i), i, 1);
        }
        // Each row is range code, expected count, first day. Code 1 keeps the newest 7 (days 29 to
        // 35), code 2 the newest 30 (6 to 35), code 3 all 35.
        int[][] expected = {{1, 7, 29}, {2, 30, 6}, {3, 35, 1}};
        for (int[] range : expected) {
            List<Weights> entries = db().getAllContent(range[0]);
            assertEquals(range[1], entries.size());
            assertEquals(day(range[2]), entries.get(0).getCreated());
            assertEquals(day(35), entries.get(entries.size() - 1).getCreated());
            for (int i = 1; i < entries.size(); i++) {
                // Weight equals day, so a step of exactly +1 proves ascending date order with no
                // gaps.
                assertEquals(entries.get(i - 1).getWeight() + 1, entries.get(i).getWeight(), 0);
            }
        }
    }
}
