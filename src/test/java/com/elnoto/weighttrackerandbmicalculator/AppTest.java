/*
 * Base for the Robolectric tests. Each helper reaches the application's "pref" preferences or a
 * new DatabaseHandler on the app's database. profile and addEntry write data in the form the app
 * reads it, and day builds date strings in January 2026 and onward. launch runs an activity
 * through its full start-up and remembers its controller, so that after each test every launched
 * activity is paused, stopped and destroyed in launch order.
 */
package com.elnoto.weighttrackerandbmicalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** What the tests share: the app's preferences and database, and activities started as the app starts them. */
abstract class AppTest {
    /**
     * Built with the default locale at test construction, so its month abbreviations follow that
     * locale; a test that changes the locale later needs its own formatter.
     */
    final SimpleDateFormat format = new SimpleDateFormat("dd/MMM/yyyy");
    /**
     * Holds every controller from launch so destroyActivities can tear them down.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    SharedPreferences pref() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    DatabaseHandler db() {
        return new DatabaseHandler(RuntimeEnvironment.getApplication());
    }

    /**
     * measurementtype 1 goes with a height in cm in height1 and 0 in height2; 2 goes with feet in
     * height1 and inches in height2, as the tests use them.
     */
    void profile(int measurementtype, float height1, float height2) {
        pref().edit().putInt("measurementtype", measurementtype)
                .putFloat("height1", height1).putFloat("height2", height2).commit();
    }

    /** The entry of the given date, stored as the app stores it: the date string and its midnight. */
    void addEntry(String created, float weight, int wunit) throws Exception {
        // parse gives midnight of that date in the default time zone; a string not matching the
        // pattern throws ParseException.
        db().addcontent(created, format.parse(created).getTime(), weight, wunit);
    }

    /** The date string of the given day of January 2026. */
    String day(int dayOfYear) {
        // The time of day stays at now; only the date part is formatted.
        Calendar cal = Calendar.getInstance();
        cal.set(2026, Calendar.JANUARY, 1);
        // Adding days rolls over months: day(1) is 01/Jan/2026 and day(35) is 04/Feb/2026.
        cal.add(Calendar.DAY_OF_YEAR, dayOfYear - 1);
        return format.format(cal.getTime());
    }

    <T extends Activity> T launch(Class<T> activityClass) {
        // setup() drives create, start, resume and makes the activity visible, as a real start
        // does.
        ActivityController<T> controller = Robolectric.buildActivity(activityClass).setup();
        controllers.add(controller);
        return controller.get();
    }

    MainActivity launchMain() {
        return launch(MainActivity.class);
    }

    static <T extends View> T view(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String nextActivity(Activity activity) {
        // getNextStartedActivity removes the intent it returns; with none left it returns null and
        // getComponent throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @After
    public void destroyActivities() {
        for (ActivityController<?> controller : controllers) {
            // Reverse lifecycle order, so each activity ends as if closed by the system.
            controller.pause().stop().destroy();
        }
    }
}
