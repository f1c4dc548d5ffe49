/*
 * Checks the first run. StartActivity opens ProfileActivity while the weight table is empty and
 * MainActivity once an entry exists, finishing itself either way. ProfileActivity refuses missing,
 * "." or 0 fields and writes nothing then. Otherwise it stores the measurement type and heights in
 * "pref", saves the typed weight as today's entry and opens MainActivity. With that single entry
 * MainActivity shows its single-entry panel instead of the chart.
 */
package com.elnoto.weighttrackerandbmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {
    @Test
    public void launcherOpensProfileUntilAWeightIsSavedThenMain() throws Exception {
        // Empty table, so the launcher routes to the profile screen.
        assertEquals(ProfileActivity.class.getName(), nextActivity(launch(StartActivity.class)));
        addEntry(day(1), 70, 1);
        StartActivity start = launch(StartActivity.class);
        assertEquals(MainActivity.class.getName(), nextActivity(start));
        // The launcher finishes itself once it has routed.
        assertTrue(start.isFinishing());
    }

    @Test
    public void metricProfileFromTheLauncherOpensMainWithTheSingleEntryAndBmi() {
        assertEquals(ProfileActivity.class.getName(), nextActivity(launch(StartActivity.class)));
        // nextActivity only reports the intent; Robolectric does not start it, so the profile
        // screen is launched here.
        ProfileActivity profile = launch(ProfileActivity.class);
        assertEquals("kg", text(profile, R.id.wunit));
        assertEquals("cm", text(profile, R.id.hunit));
        // Metric is the default: kg and cm, with the inches field hidden.
        assertEquals(View.GONE, profile.findViewById(R.id.height2).getVisibility());
        ((EditText) profile.findViewById(R.id.weight)).setText("65");
        ((EditText) profile.findViewById(R.id.height)).setText("170");
        profile.findViewById(R.id.done).performClick();

        assertEquals(1, pref().getInt("measurementtype", 0));
        assertEquals(170f, pref().getFloat("height1", 0), 0);
        // Default -1, so the 0 read back is a stored value.
        assertEquals(0f, pref().getFloat("height2", -1), 0);
        String today = format.format(new Date());
        // The weight is saved under today's date.
        assertEquals(65f, db().getweight(today), 0);
        assertEquals(MainActivity.class.getName(), nextActivity(profile));

        MainActivity main = launchMain();
        // With one entry the single panel shows instead of the chart; 65 / 1.7² = 22.49 gives
        // "22.5".
        assertEquals(View.VISIBLE, main.initialdatarel.getVisibility());
        assertEquals(View.GONE, main.chart.getVisibility());
        assertEquals("65.0 kg", main.initialunit.getText().toString());
        assertEquals(today, main.singledate.getText().toString());
        assertEquals("22.5", main.bmivaluetxt.getText().toString());
        assertEquals("Normal", main.bmicategorytxt.getText().toString());
    }

    @Test
    public void usProfileAsksForInchesAndSavesThem() {
        ProfileActivity profile = launch(ProfileActivity.class);
        // Switching to US units shows lb, ft and the inches field.
        profile.findViewById(R.id.us).performClick();
        assertEquals("lb", text(profile, R.id.wunit));
        assertEquals("ft", text(profile, R.id.hunit));
        assertEquals("in", text(profile, R.id.hunit2));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.height2).getVisibility());
        ((EditText) profile.findViewById(R.id.weight)).setText("160");
        ((EditText) profile.findViewById(R.id.height)).setText("5");
        profile.findViewById(R.id.done).performClick();
        // A missing inches value is refused and nothing is stored.
        assertEquals("Please fill the details!", ShadowToast.getTextOfLatestToast());
        assertTrue(db().getAllContent(3).isEmpty());

        ((EditText) profile.findViewById(R.id.height2)).setText("10");
        profile.findViewById(R.id.done).performClick();
        assertEquals(2, pref().getInt("measurementtype", 0));
        assertEquals(10f, pref().getFloat("height2", 0), 0);
        // The first entry is stored with wunit 2, the US weight unit.
        assertEquals(2, db().getAllContent(3).get(0).getWunit());
    }

    @Test
    public void emptyMetricFieldSavesNothingAndSwitchingUnitsClearsTheFields() {
        ProfileActivity profile = launch(ProfileActivity.class);
        ((EditText) profile.findViewById(R.id.weight)).setText("65");
        profile.findViewById(R.id.done).performClick();
        assertEquals("Please fill the details!", ShadowToast.getTextOfLatestToast());
        assertTrue(db().getAllContent(3).isEmpty());
        // A refusal writes no measurement type, so the -1 default comes back.
        assertEquals(-1, pref().getInt("measurementtype", -1));
        // A lone decimal point is no number, and a height of 0 would make every BMI infinite.
        for (String height : new String[] {".", "0"}) {
            ((EditText) profile.findViewById(R.id.height)).setText(height);
            profile.findViewById(R.id.done).performClick();
            assertEquals("Please fill the details!", ShadowToast.getTextOfLatestToast());
            assertEquals(-1, pref().getInt("measurementtype", -1));
        }

        // Switching units and back empties the fields and hides the second height unit again.
        profile.findViewById(R.id.us).performClick();
        profile.findViewById(R.id.metric).performClick();
        assertEquals("", text(profile, R.id.weight));
        assertEquals(View.GONE, profile.findViewById(R.id.hunit2).getVisibility());
    }

    private static String text(ProfileActivity profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }
}
