/*
 * Checks AppUtils helpers and the Prefs they read: answer matching and text cleaning, the list of
 * pending goal dates, the share and store intents, the single-choice dialog, the pulse animation
 * and the network check. Each test reads back from a Robolectric shadow what the helper asked the
 * platform to do. Those shadows are the package manager's resolve table, the activity's queue of
 * started intents, the main looper's clock and the connectivity manager's capabilities.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garmedor.learnthailand.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The settings and helpers that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    /**
     * JUnit 4 builds a new test instance for each test, so every test gets its own freshly set-up
     * Activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void similarityAllowsSmallSlipsAndIgnoresCase() {
        // One changed letter still matches ("Hello" and "hallo"), and case is ignored. "Hello"
        // against "help" needs two edits (l to p, drop o) and is rejected, so the tolerance is
        // small.
        assertTrue(AppUtils.isSimilar("Hello", "hallo"));
        assertTrue(AppUtils.isSimilar("hello", "HELLO"));
        assertFalse(AppUtils.isSimilar("Hello", "help"));
        assertFalse(AppUtils.isSimilar("", ""));
        // Traced: " Hello (formal), my friend!? " loses "(formal)", then the comma, "!" and "?",
        // then its outer spaces. Both spaces around the removed part stay, giving the double space
        // inside.
        assertEquals("Hello  my friend", AppUtils.cleanText(" Hello (formal), my friend!? "));
    }

    @Test
    public void pendingDatesAddTodayOnceAndDropLaterDates() {
        Prefs prefs = Prefs.getInstance(activity);
        String today = AppUtils.getTodayDate();
        // Clearing the completed dates lets the two forms be compared on today alone: the false
        // form yields just today, and the true form leaves today out, which here leaves nothing
        // and gives null.
        prefs.setGoalComplete(null);
        assertEquals(today, AppUtils.getPendingDates(activity, false));
        assertNull(AppUtils.getPendingDates(activity, true));

        prefs.setGoalComplete("200101");
        // An earlier stored date is kept ahead of today, and only the false form appends today.
        assertEquals("200101," + today, AppUtils.getPendingDates(activity, false));
        assertEquals("200101", AppUtils.getPendingDates(activity, true));

        // Today is already stored, so it is not added a second time. The later date is dropped
        // from the list, and its goal count is reset from 4 to 0.
        prefs.setGoalComplete("200101," + today + ",991231");
        prefs.setGoalCount("991231", 4);
        assertEquals("200101," + today, AppUtils.getPendingDates(activity, false));
        assertEquals(0, prefs.getGoalCount("991231"));
    }

    @Test
    public void shareAndStorePagesStartTheirIntents() {
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "org.example.mail";
        mail.activityInfo.name = "org.example.mail.Compose";
        // Registering one target for plain-text send lets the test see that shareApp ties the
        // wrapped intent inside the chooser to that target's package. The shared text is the store
        // page address built from this app's package name.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), mail);
        AppUtils.shareApp(activity, "Learn Thai");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("org.example.mail", share.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        // openPlayStore puts the given package id into a market: scheme URI, while
        // openDeveloperPage only has its VIEW action checked.
        AppUtils.openPlayStore(activity, "org.example.app");
        assertEquals("market://details?id=org.example.app", shadowOf(activity).getNextStartedActivity().getDataString());
        AppUtils.openDeveloperPage(activity);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void singleChoiceDialogReportsTheChosenItem() {
        List<Integer> chosen = new ArrayList<>();
        // The checked index 1 preselects the second entry. Clicking position 2 reports the index 2
        // to the listener, not the label "9".
        AlertDialog dialog = AppUtils.buildSingleChoiceDialog(activity, "Goal", new CharSequence[]{"3", "6", "9"}, 1, (d, which) -> chosen.add(which)).show();
        ListView list = dialog.getListView();
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(1, list.getCheckedItemPosition());
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals(List.of(2), chosen);
    }

    @Test
    public void pulseGrowsTheTextThenRestoresItsSizeAndBackground() {
        List<Float> sizes = new ArrayList<>();
        // Each setTextSize call is recorded so the sizes the animation steps through can be read
        // back afterwards.
        TextView view = new TextView(activity) {
            @Override
            public void setTextSize(float size) {
                sizes.add(size);
                super.setTextSize(size);
            }
        };
        AppUtils.pulseView(view, 16);
        // Moving the main looper's clock on by one second lets the whole animation run. The size
        // peaks above 24, more than half again the base of 16, then ends at exactly 16, and the
        // background is set to selector_items.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(Collections.max(sizes) > 24);
        assertEquals(16f, sizes.get(sizes.size() - 1), 0.01f);
        assertEquals(R.drawable.selector_items, shadowOf(view.getBackground()).getCreatedFromResId());
    }

    @Test
    public void networkIsAvailableOnlyOverAKnownTransport() {
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Only the active network's capabilities matter: with a Wi-Fi transport it counts as
        // available, and with no transport at all it does not.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        assertTrue(AppUtils.isNetworkAvailable(activity));
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        assertFalse(AppUtils.isNetworkAvailable(activity));
        // With no active network info the result is false as well.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(AppUtils.isNetworkAvailable(activity));
    }
}
