/*
 * Checks two app-wide services under Robolectric: the AdManager's banner and interstitial
 * lifecycle, and the daily reminder that AppUtils schedules through AlarmManager. The ad test is
 * one long sequence of load, detach, destroy and show, because AdManager keeps its banner and
 * interstitial state between calls and each step checks what the last one left behind. The
 * reminder test reads the alarm back from ShadowAlarmManager, fires it, reads the posted
 * notification and then cancels the alarm. The main looper is idled wherever a callback or a
 * broadcast is posted rather than run inline.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Looper;
import android.view.Display;
import android.widget.LinearLayout;

import com.garmedor.learnthailand.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The daily reminder and the ads, on the ad SDK's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdsAndRemindersTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void adsLoadShowAndClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // AdManager is taken through getInstance, and initialize is called on it before any banner
        // or interstitial call.
        AdManager ads = AdManager.getInstance();
        List<String> heard = new ArrayList<>();
        // The interstitial failure callback writes into the same heard list, so the full-list
        // checks further down also prove that no interstitial load failed.
        ads.initialize(activity, () -> heard.add("interstitial failed"));
        // The banner's width comes from the display of the context it is given.
        Context screenContext = app.createDisplayContext(app.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY));
        ads.loadBanner(screenContext, new BannerListener() {
            @Override
            public void onBannerLoaded() {
                heard.add("banner loaded");
            }

            @Override
            public void onBannerFailed() {
                heard.add("banner failed");
            }
        });
        // The load results arrive as posted callbacks, so heard is checked only after idling. No
        // separate interstitial load is requested, yet one is ready afterwards, so initialize or
        // loadBanner starts it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("banner loaded"), heard);
        assertTrue(ads.isInterstitialLoaded());

        LinearLayout screen = new LinearLayout(activity);
        // detachBanner gives back the same banner and takes it out of any parent, so the banner
        // can be moved between layouts without the platform's error for a view that already has a
        // parent.
        AdView banner = ads.detachBanner();
        screen.addView(banner);
        assertSame(banner, ads.detachBanner());
        assertNull(banner.getParent());
        screen.addView(banner);
        // destroyBanner also removes the banner from the layout it was put in.
        ads.destroyBanner();
        assertEquals(0, screen.getChildCount());

        // Showing the loaded interstitial uses it up, so isInterstitialLoaded is false straight
        // away.
        ads.showOrLoadInterstitial(activity, () -> heard.add("closed after showing"));
        assertFalse(ads.isInterstitialLoaded());
        // With no interstitial ready, the close callback still runs so the caller's flow goes on,
        // and a new load starts and is ready after idling.
        ads.showOrLoadInterstitial(activity, () -> heard.add("closed with none ready"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("banner loaded", "closed after showing", "closed with none ready"), heard);
        assertTrue(ads.isInterstitialLoaded());
    }

    @Test
    public void theDailyReminderIsSetCancelledAndPostsItsNotification() {
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // The argument is in minutes: 1440 gives an interval of 1440 × 60000 = 86,400,000 ms,
        // which is one day.
        AppUtils.scheduleDailyReminder(app, 1440);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(1440 * 60000L, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // The first trigger falls at hour 7 local time; only the hour is checked, not the day.
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));

        // Firing delivers the alarm's intent. Idling lets the receiver run before the
        // notifications are read, and it posts exactly one, with the reminder label as its text.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(app.getString(R.string.label_reminder), posted.get(0).extras.getString(Notification.EXTRA_TEXT));

        AppUtils.cancelDailyReminder(app);
        assertNull(alarms.peekNextScheduledAlarm());
    }
}
