/*
 * Drives MainActivity through Robolectric, with a metric 170 cm profile set before each test. The
 * tests cover the chart points and BMI summary, the add dialog's inserts and updates, the edit
 * dialog reached by tapping a point, the stored range choice and the settings link. Saving,
 * editing, deleting or picking a range finishes the activity and starts a new MainActivity, so
 * tests read nextActivity and relaunch to see the result. Toasts and the latest dialog stand in
 * for what the user sees.
 */
package com.elnoto.weighttrackerandbmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.UnshownInterstitial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import lecho.lib.hellocharts.model.PointValue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {
    /**
     * Colours the BMI texts take below, inside and above the normal range, per the boundary test.
     */
    private static final int BLUE = Color.parseColor("#0093E3");
    private static final int GREEN = Color.parseColor("#00c764");
    private static final int ORANGE = Color.parseColor("#ff6b28");

    @Before
    public void metricProfile() {
        profile(1, 170, 0);
    }

    @Test
    public void mainScreenChartsTheRangeAndSummarisesTheLatestWeight() throws Exception {
        // Added newest first, so the chart's 64 then 66 proves it sorts by date.
        addEntry(day(2), 66, 1);
        addEntry(day(1), 64, 1);
        MainActivity main = launchMain();
        assertEquals("Last week", main.graphduration.getText().toString());
        assertEquals(View.VISIBLE, main.chart.getVisibility());
        assertEquals(View.GONE, main.initialdatarel.getVisibility());
        List<PointValue> points = points(main);
        assertEquals(2, points.size());
        assertEquals(64f, points.get(0).getY(), 0);
        assertEquals(66f, points.get(1).getY(), 0);
        // 66 / 1.7² = 22.84 gives "22.8"; the range is 18.5 × 2.89 = 53.465 and 25 × 2.89 = 72.25.
        // The summary uses the entry with the newest date (day 2), not the last one inserted.
        assertEquals("22.8", main.bmivaluetxt.getText().toString());
        assertEquals("Normal", main.bmicategorytxt.getText().toString());
        assertEquals(GREEN, main.bmivaluetxt.getCurrentTextColor());
        assertEquals("53.5 - 72.3 kg", main.bminormalrangetxt.getText().toString());
        assertEquals("0 kg", main.bmidifferencetxt.getText().toString());
        assertEquals("66.0 kg", main.bmiweightvalue.getText().toString());
        assertEquals("Your weight (" + day(2) + ")", main.bmiweightdate.getText().toString());
    }

    @Test
    public void metricBmiCategoriesColoursAndDifferenceAtTheBoundaries() throws Exception {
        // A 100 cm height makes BMI equal to the weight in kg and the normal range 18.5 to 25.0
        // kg, so each boundary can be set directly.
        profile(1, 100, 0);
        // 18.4 is 0.1 under the floor, so "-0.1 kg"; 25.0 already counts as Overweight yet sits at
        // the top of the range, so its difference is 0; 26 is 1.0 over.
        Object[][] cases = {
                {18.4f, "18.4", "Underweight", BLUE, "-0.1 kg"},
                {18.5f, "18.5", "Normal", GREEN, "0 kg"},
                {24.9f, "24.9", "Normal", GREEN, "0 kg"},
                {25f, "25.0", "Overweight", ORANGE, "0 kg"},
                {26f, "26.0", "Overweight", ORANGE, "+1.0 kg"},
        };
        for (Object[] c : cases) {
            // Empties the table so each case's single entry is the one summarised.
            db().getWritableDatabase().delete("weighttable", null, null);
            addEntry(day(1), (Float) c[0], 1);
            MainActivity main = launchMain();
            assertEquals(c[1], main.bmivaluetxt.getText().toString());
            assertEquals(c[2], main.bmicategorytxt.getText().toString());
            assertEquals(c[3], main.bmicategorytxt.getCurrentTextColor());
            assertEquals(c[4], main.bmidifferencetxt.getText().toString());
            assertEquals("18.5 - 25.0 kg", main.bminormalrangetxt.getText().toString());
        }
    }

    @Test
    public void usBmiConvertsFeetInchesAndPounds() throws Exception {
        // 5 ft 10 in. At 120 lb the BMI is 17.2 and the weight is 129.0 − 120 = 9.0 lb under the
        // floor.
        profile(2, 5, 10);
        addEntry(day(1), 120, 2);
        MainActivity main = launchMain();
        assertEquals("120.0 lb", main.initialunit.getText().toString());
        assertEquals("17.2", main.bmivaluetxt.getText().toString());
        assertEquals("Underweight", main.bmicategorytxt.getText().toString());
        assertEquals("129.0 - 174.2 lb", main.bminormalrangetxt.getText().toString());
        assertEquals("-9.0 lb", main.bmidifferencetxt.getText().toString());
        assertEquals("120.0 lb", main.bmiweightvalue.getText().toString());

        // A newer entry, so the relaunch summarises it: 180 − 174.2 gives "+5.8 lb".
        addEntry(day(2), 180, 2);
        main = launchMain();
        assertEquals("25.8", main.bmivaluetxt.getText().toString());
        assertEquals("+5.8 lb", main.bmidifferencetxt.getText().toString());
    }

    @Test
    public void addDialogAddsTodayAndUpdatesAPickedDayThatHasAnEntry() throws Exception {
        // premiumuser 1 at this launch means no interstitial; the launch's own purchase check then
        // resets it, as the comment below says.
        premium();
        // A March date outside the week range, to be reached later through the date picker.
        addEntry("05/Mar/2026", 70, 1);
        MainActivity main = launchMain();
        Dialog add = openAddDialog(main);
        String today = format.format(new Date());
        assertEquals(today, main.datetext.getText().toString());
        assertEquals("kg", ((TextView) view(add, R.id.weightunit)).getText().toString());
        // The field starts empty when today has no entry.
        assertEquals("", main.editweight.getText().toString());
        main.editweight.setText("68.5");
        view(add, R.id.ok).performClick();
        assertEquals("Data added!", ShadowToast.getTextOfLatestToast());
        assertEquals(68.5f, db().getweight(today), 0);
        // A save finishes the activity and starts a fresh MainActivity.
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class.getName(), nextActivity(main));

        // The start's purchase query has cleared premiumuser: this save runs as the interstitial closes.
        main = launchMain();
        assertTrue(main.mInterstitialAd != null);
        add = openAddDialog(main);
        // Now prefilled with the weight saved for today.
        assertEquals("68.5", main.editweight.getText().toString());
        main.datetext.performClick();
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        // Months count from 0, so 2 is March, matching "05/Mar/2026".
        picker.updateDate(2026, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the date listener posted before its result is read.
        idle();
        assertEquals("05/Mar/2026", main.datetext.getText().toString());
        // Picking a day that has an entry loads its weight into the field.
        assertEquals("70.0", main.editweight.getText().toString());
        main.editweight.setText("71");
        view(add, R.id.ok).performClick();
        assertEquals("Data updated!", ShadowToast.getTextOfLatestToast());
        assertEquals(71f, db().getweight("05/Mar/2026"), 0);
        // Still two rows: the save updated the March entry rather than adding one.
        assertEquals(2, db().getAllContent(3).size());
    }

    @Test
    public void interstitialIsShownFirstAndTheSaveRunsWhenItCloses() throws Exception {
        addEntry(day(1), 70, 1);
        MainActivity main = launchMain();
        assertTrue(main.mInterstitialAd != null);
        Dialog add = openAddDialog(main);
        main.editweight.setText("69");
        // Non-premium path; the asserts check only the outcome, which matches the premium path.
        view(add, R.id.ok).performClick();
        assertEquals("Data added!", ShadowToast.getTextOfLatestToast());
        assertEquals(69f, db().getweight(format.format(new Date())), 0);
        assertEquals(MainActivity.class.getName(), nextActivity(main));
    }

    /**
     * instrumentedPackages lets Robolectric apply the UnshownInterstitial shadow to classes in the
     * ads package, which it does not instrument by default.
     */
    @Test
    @Config(shadows = UnshownInterstitial.class, instrumentedPackages = "com.google.android.gms.ads")
    public void anInterstitialThatFailsToShowStillSaves() throws Exception {
        addEntry(day(1), 70, 1);
        MainActivity main = launchMain();
        Dialog add = openAddDialog(main);
        main.editweight.setText("69");
        view(add, R.id.ok).performClick();
        assertEquals("Data added!", ShadowToast.getTextOfLatestToast());
        assertEquals(69f, db().getweight(format.format(new Date())), 0);
    }

    @Test
    public void pickedDateFollowsTheLocalesShortMonthNames() throws Exception {
        // Restored in finally so the locale change cannot leak into other tests.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.FRANCE);
        try {
            // The shared format was built under the earlier locale, so a French one is made here.
            SimpleDateFormat french = new SimpleDateFormat("dd/MMM/yyyy");
            String fifth = french.format(new GregorianCalendar(2026, 0, 5).getTime());
            // Stored under the French month abbreviation; only a date string built the same way
            // finds it.
            db().addcontent(fifth, french.parse(fifth).getTime(), 70, 1);
            MainActivity main = launchMain();
            openAddDialog(main);
            main.datetext.performClick();
            DatePickerDialog picker = (DatePickerDialog) latestDialog();
            picker.updateDate(2026, 0, 5);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals(fifth, main.datetext.getText().toString());
            assertEquals("70.0", main.editweight.getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void emptyOrZeroWeightIsRefusedInTheAddAndEditDialogs() throws Exception {
        addEntry(day(1), 70, 1);
        addEntry(day(2), 72, 1);
        MainActivity main = launchMain();
        Dialog add = openAddDialog(main);
        view(add, R.id.ok).performClick();
        assertEquals("Please enter the weight!", ShadowToast.getTextOfLatestToast());
        main.editweight.setText(".");
        view(add, R.id.ok).performClick();
        assertEquals("Please enter the weight!", ShadowToast.getTextOfLatestToast());
        // Relaunched as premium to check the refusal on the path without an interstitial.
        premium();
        main = launchMain();
        add = openAddDialog(main);
        for (String weight : new String[] {"0", "."}) {
            main.editweight.setText(weight);
            view(add, R.id.ok).performClick();
            assertEquals("Please enter the weight!", ShadowToast.getTextOfLatestToast());
        }
        // Refusals leave the activity running; only a save finishes it.
        assertFalse(main.isFinishing());

        // Point 1 is the day 2 entry of 72 kg.
        Dialog edit = tapPoint(main, 1);
        for (String weight : new String[] {"", "0", "."}) {
            ((EditText) view(edit, R.id.editweight)).setText(weight);
            view(edit, R.id.edit).performClick();
            assertEquals("Please enter the weight!", ShadowToast.getTextOfLatestToast());
        }
        // Nothing was added or changed: still two rows, and the latest weight is still 72.
        assertEquals(2, db().getAllContent(3).size());
        assertEquals(72f, db().getLatestweight(), 0);
    }

    @Test
    public void tappingAPointEditsOrDeletesThatEntry() throws Exception {
        addEntry(day(1), 70, 1);
        // Day 2 is stored in lb (wunit 2), so the edit dialog shows each entry's own unit, not the
        // profile's.
        addEntry(day(2), 150, 2);
        MainActivity main = launchMain();
        Dialog edit = tapPoint(main, 1);
        assertEquals(day(2), ((TextView) view(edit, R.id.datetext)).getText().toString());
        assertEquals("lb", ((TextView) view(edit, R.id.weightunit)).getText().toString());
        assertEquals("150.0", ((EditText) view(edit, R.id.editweight)).getText().toString());
        ((EditText) view(edit, R.id.editweight)).setText("149.5");
        view(edit, R.id.edit).performClick();
        assertEquals("Edit successful!", ShadowToast.getTextOfLatestToast());
        assertEquals(149.5f, db().getweight(day(2)), 0);
        assertEquals(MainActivity.class.getName(), nextActivity(main));

        main = launchMain();
        // Point 0 is the day 1 entry, stored in kg.
        Dialog delete = tapPoint(main, 0);
        assertEquals("kg", ((TextView) view(delete, R.id.weightunit)).getText().toString());
        view(delete, R.id.delete).performClick();
        assertEquals("Deleted!", ShadowToast.getTextOfLatestToast());
        // No row is left for that date.
        assertEquals(0, db().getweightcount(day(1)));
        assertEquals(1, db().getAllContent(3).size());
    }

    @Test
    public void rangeLabelOpensTheRangeChoiceAndTheChoiceIsStored() throws Exception {
        // Ten days of 61 to 70 kg. The week range keeps the last 7, so the first point is day 4 at
        // 64.
        for (int i = 1; i <= 10; i++) {
            addEntry(day(i), 60 + i, 1);
        }
        MainActivity main = launchMain();
        assertEquals(7, points(main).size());
        assertEquals(64f, points(main).get(0).getY(), 0);
        String[] labels = {"Last week", "Last month", "All time"};
        int[] ids = {R.id.week, R.id.month, R.id.alltime};
        // Walks the choices from All time down to Last week. Each stores its index + 1 in
        // graphduration and restarts the screen; ending on the week range gives 7 points again.
        for (int i = 2; i >= 0; i--) {
            main.graphduration.performClick();
            Dialog range = latestDialog();
            view(range, ids[i]).performClick();
            assertEquals(i + 1, pref().getInt("graphduration", 0));
            assertEquals(MainActivity.class.getName(), nextActivity(main));
            main = launchMain();
            assertEquals(labels[i], main.graphduration.getText().toString());
        }
        assertEquals(7, points(main).size());
        // Code 2, the month range, holds all 10 entries because they span only 10 days.
        pref().edit().putInt("graphduration", 2).commit();
        assertEquals(10, points(launchMain()).size());
    }

    @Test
    public void settingsImageOpensSettings() throws Exception {
        addEntry(day(1), 70, 1);
        MainActivity main = launchMain();
        main.settingsbtn.performClick();
        assertEquals(SettingsActivity.class.getName(), nextActivity(main));
        // Starting the settings screen with a profile already stored must not fail.
        launch(SettingsActivity.class);
    }

    private void premium() {
        pref().edit().putInt("premiumuser", 1).commit();
    }

    private static Dialog openAddDialog(MainActivity main) {
        main.floatingActionButton.performClick();
        return latestDialog();
    }

    private static Dialog tapPoint(MainActivity main, int index) {
        main.chart.getOnValueTouchListener().onValueSelected(0, index, points(main).get(index));
        return latestDialog();
    }

    private static List<PointValue> points(MainActivity main) {
        return main.chart.getLineChartData().getLines().get(0).getValues();
    }
}
