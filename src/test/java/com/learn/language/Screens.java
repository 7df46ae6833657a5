package com.learn.language;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** What the screen tests share: waiting for loads, touching a view, the sound playing, the database's values. */
final class Screens {

    /** Robolectric's MediaPlayer has no playback speed; this one keeps what it is given. */
    @Implements(MediaPlayer.class)
    public static class SpeedShadow extends ShadowMediaPlayer {
        private PlaybackParams params = new PlaybackParams().setSpeed(1f);

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            this.params = params;
        }

        float speed() {
            return params.getSpeed();
        }
    }

    /** Runs the main looper until the condition holds, while a loader thread works. */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!done.getAsBoolean()) fail("timed out");
    }

    static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 0, 0, 0));
    }

    /** The name of the bundled sound that the screen's player holds, or null. */
    static String playing(BaseActivityAll activity) throws ReflectiveOperationException {
        if (activity.mediaPlayer == null || !activity.mediaPlayer.isPlaying()) return null;
        Field field = DataSource.class.getDeclaredField("dataSource");
        field.setAccessible(true);
        String source = (String) field.get(shadowOf(activity.mediaPlayer).getDataSource());
        if (!source.startsWith("android.resource:")) return source;
        return activity.getResources().getResourceEntryName(Integer.parseInt(Uri.parse(source).getLastPathSegment()));
    }

    static long number(Context context, String sql) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("learnthai.db").getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            return DatabaseUtils.longForQuery(db, sql, null);
        }
    }
}
