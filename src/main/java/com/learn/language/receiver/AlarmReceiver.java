/*
 * Builds and posts the same notification each time the broadcast arrives.
 */
package com.learn.language.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.garmedor.learnthailand.R;

/**
 * Posts the daily practice reminder when the alarm set by AppUtils.scheduleDailyReminder goes off.
 */
public class AlarmReceiver extends BroadcastReceiver {

    /**
     * With a fixed channel and notification id, a new reminder replaces one still shown instead of
     * adding another.
     */
    private static final String CHANNEL_ID = "daily_reminder";
    private static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8 a notification needs a channel to be shown; creating an existing
            // channel again only updates it, so doing so on every alarm is harmless.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Auto-cancel removes the notification once the user taps it.
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.label_reminder))
                .setAutoCancel(true)
                .build());
    }
}
