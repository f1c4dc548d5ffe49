/*
 * Checks the dialogs MainActivity shows at start-up, chosen from three values in "pref". homepopup
 * counts starts and grows by one each launch, promote turns 1 once the user taps to rate, and
 * premiumuser marks a subscriber. The subscribe prompt leads to SubscriptionsPage. The rating
 * prompt opens the store through a market: URI, or the web page when no app handles that URI.
 */
package com.elnoto.weighttrackerandbmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PromptsTest extends AppTest {
    /**
     * The store app's URI for this package; WEB below is the same page on the web.
     */
    private static final String MARKET = "market://details?id=com.elnoto.weighttrackerandbmicalculator";
    private static final String WEB = "https://play.google.com/store/apps/details?id=com.elnoto.weighttrackerandbmicalculator";

    @Before
    public void profileAndEntry() throws Exception {
        profile(1, 170, 0);
        addEntry(day(1), 65, 1);
    }

    @Test
    public void rateNowOpensTheStorePageAndStopsAskingLaterOnlyCloses() {
        // homepopup 2 brings the rating prompt, per the case table below.
        pref().edit().putInt("homepopup", 2).commit();
        MainActivity main = launchMain();
        Dialog prompt = latestDialog();
        assertEquals("Love using the app?", text(prompt, R.id.textbox1));
        // dialogb2 only closes the dialog: promote stays 0, so the next start, with homepopup now
        // 3, shows the rating prompt again.
        view(prompt, R.id.dialogb2).performClick();
        assertFalse(prompt.isShowing());
        assertEquals(0, pref().getInt("promote", 0));

        main = launchMain();
        prompt = latestDialog();
        assertEquals("RATE NOW", text(prompt, R.id.dialogb3));
        view(prompt, R.id.dialogb3).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The market: URI is tried first; promote 1 keeps later starts from asking to rate again.
        assertEquals(MARKET, store.getDataString());
        assertEquals(1, pref().getInt("promote", 0));
        assertFalse(prompt.isShowing());
    }

    @Test
    public void rateNowFallsBackToTheWebPageWithoutTheStoreApp() {
        Application app = RuntimeEnvironment.getApplication();
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException. Only the web intent is registered, so the market: intent
        // fails and the fallback runs.
        shadowOf(app).checkActivities(true);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), new ResolveInfo());
        pref().edit().putInt("homepopup", 2).commit();
        MainActivity main = launchMain();
        view(latestDialog(), R.id.dialogb3).performClick();
        // The fallback intent carries the web URL.
        assertEquals(WEB, shadowOf(main).getNextStartedActivity().getDataString());
        assertEquals(1, pref().getInt("promote", 0));
    }

    @Test
    public void yesOnTheSubscribePromptOpensTheSubscriptionPurchase() {
        pref().edit().putInt("homepopup", 1).commit();
        MainActivity main = launchMain();
        Dialog prompt = latestDialog();
        assertEquals("Remove Ads", text(prompt, R.id.textbox1));
        assertEquals("YES", text(prompt, R.id.dialogb3));
        view(prompt, R.id.dialogb3).performClick();
        assertEquals(SubscriptionsPage.class.getName(), nextActivity(main));
        assertFalse(prompt.isShowing());

        SubscriptionsPage page = launch(SubscriptionsPage.class);
        // No billing shadow here, so the query does not succeed: the toast shows, the flag stays 0
        // and the page stays open.
        page.findViewById(R.id.subscribe).performClick();
        idle();
        assertEquals("Subscription not completed!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pref().getInt("premiumuser", 0));
        assertFalse(page.isFinishing());
    }

    @Test
    public void promptsTakeTurnsByStartCountRatingAndPremiumStatus() {
        // homepopup (starts before this one), promote, premiumuser, the prompt shown
        Object[][] cases = {
                {0, 0, 0, null},
                {1, 0, 0, "Remove Ads"},
                {1, 0, 1, "Love using the app?"},
                {2, 0, 0, "Love using the app?"},
                {3, 1, 0, "Remove Ads"},
                {4, 1, 0, null},
                {6, 1, 1, null},
        };
        for (Object[] c : cases) {
            pref().edit().putInt("homepopup", (Integer) c[0]).putInt("promote", (Integer) c[1])
                    .putInt("premiumuser", (Integer) c[2]).commit();
            // Dialog identity before and after the launch: the same object means this start showed
            // no prompt.
            Dialog before = latestDialog();
            launchMain();
            Dialog after = latestDialog();
            // E.g. homepopup 1 shows Remove Ads to a non-subscriber but the rating prompt to a
            // subscriber; at 4, or at 6 with a rating given, nothing shows.
            assertEquals(c[3], after == before ? null : text(after, R.id.textbox1));
            // Every start raises homepopup by one, whether or not it showed a prompt.
            assertEquals((Integer) c[0] + 1, pref().getInt("homepopup", 0));
        }
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) view(dialog, id)).getText().toString();
    }
}
