/*
 * Drives one screen through Robolectric from system properties and prints a text snapshot after it
 * starts and after each step. The start test builds an Intent from -Dscreen and -Dextras, sets up
 * the activity, then turns each step into a row click, menu click, touch with permission grant,
 * recognizer result, typed text or plain click. After every action settle pumps the main looper so
 * background work lands, and print walks the content view through describe, then adds the sound,
 * toast, dialog and started intents. The toasts field carries the toast count from one print to
 * the next.
 */
package com.learn.language;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command, not a test: starts -Dscreen (a class of com.learn.language) with
 * -Dextras ("name=value;name=int:1"), prints what it shows, then runs each of -Dsteps in turn and
 * prints the screen again. A step is a view id to click, "row:N" (a list row), "menu:id",
 * "id=text" (type into a field), "press:id" (touch a view, granting what it asks) or "heard:a,b"
 * (the speech recognizer's results).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Screens.SpeedShadow.class)
public class StartScreen {

    private Activity activity;
    /**
     * Toast count seen at the last print; a later print reports the latest toast text only when
     * the count has grown since.
     */
    private int toasts;

    @Test
    public void start() throws Exception {
        // Every media source reports a 1000 ms duration and no preparation delay, so players can
        // prepare and play any source without one being registered.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        String name = System.getProperty("screen", "ExampleActivity");
        // A name without a dot is taken as a class in com.learn.language: "ExampleActivity"
        // becomes com.learn.language.ExampleActivity.
        Intent intent = new Intent().setClassName("com.garmedor.learnthailand", name.contains(".") ? name : "com.learn.language." + name);
        // Pieces without '=' are skipped, so the empty default adds nothing; the key is trimmed
        // but the value is not, and "level=int:3" puts the int 3 where "level=3" puts the string
        // "3".
        for (String extra : System.getProperty("extras", "").split(";")) {
            if (extra.contains("=")) {
                String key = extra.substring(0, extra.indexOf('=')).trim(), value = extra.substring(extra.indexOf('=') + 1);
                if (value.startsWith("int:")) intent.putExtra(key, Integer.parseInt(value.substring(4)));
                else intent.putExtra(key, value);
            }
        }
        // setup() takes the activity through create, start, resume and visible before the first
        // settle.
        activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle();
        print("started " + name);
        // An empty -Dsteps splits into one empty piece, which the blank check skips.
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.isBlank()) continue;
            step = step.trim();
            if (step.startsWith("row:")) {
                ListView list = find(ListView.class);
                int row = Integer.parseInt(step.substring(4));
                // Passes the row's child view, its position and the adapter's id, as a user's tap
                // on the list would.
                list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
            } else if (step.startsWith("menu:")) {
                shadowOf(activity).clickMenuItem(id(step.substring(5)));
            } else if (step.startsWith("press:")) {
                // The speak button answers touches, not clicks; the user grants what the press asks.
                View view = activity.findViewById(id(step.substring(6)));
                Screens.touch(view, MotionEvent.ACTION_DOWN);
                // The touch may have started a permission request, which Robolectric records as a
                // started-for-result intent; when it did, every asked name is granted.
                ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
                if (asked != null) {
                    String[] names = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                    shadowOf(activity).grantPermissions(names);
                    // The zero-filled results array reads as PERMISSION_GRANTED for each name,
                    // since that constant is 0.
                    shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
                }
                // The release comes only after any grant, so the view sees down and up around the
                // permission answer.
                Screens.touch(view, MotionEvent.ACTION_UP);
            } else if (step.startsWith("heard:")) {
                // The system recognizer answers the screen with these results, best first.
                shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                        new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(step.substring(6).split(",")))));
            } else if (step.contains("=")) {
                ((EditText) activity.findViewById(id(step.substring(0, step.indexOf('='))))).setText(step.substring(step.indexOf('=') + 1));
            } else {
                // Any other step is an id name whose view is clicked.
                activity.findViewById(id(step)).performClick();
            }
            settle();
            print("after " + step);
        }
    }

    private int id(String name) {
        // getIdentifier returns 0 for a name the app's resources do not hold.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /** Lets background loads deliver to the main thread. */
    private void settle() throws InterruptedException {
        // About one second in all: each 25 ms sleep gives loader threads time to post, and each
        // idle runs what they posted.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private <T extends View> T find(Class<T> type) {
        return findIn(activity.getWindow().getDecorView(), type);
    }

    /**
     * Depth-first, checking a view before its children, so the first match in layout order wins;
     * null when nothing matches.
     */
    private static <T extends View> T findIn(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findIn(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void print(String heading) throws ReflectiveOperationException {
        // The heading line reads like: == started ExampleActivity: ExampleActivity "title", with "
        // (finished)" once the screen has called finish.
        StringBuilder out = new StringBuilder("\n== " + heading + ": " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"" + (activity.isFinishing() ? " (finished)" : "") + "\n");
        describe(activity.findViewById(android.R.id.content), out);
        String sound = activity instanceof BaseActivityAll ? Screens.playing((BaseActivityAll) activity) : null;
        if (sound != null) {
            // The cast holds because @Config installs SpeedShadow for every MediaPlayer in this
            // run.
            float speed = ((Screens.SpeedShadow) Shadow.extract(((BaseActivityAll) activity).mediaPlayer)).speed();
            // A normal speed adds nothing; 0.75 appends " at speed 0.75".
            out.append("  playing: ").append(sound).append(speed == 1f ? "" : " at speed " + speed).append('\n');
        }
        if (ShadowToast.shownToastCount() > toasts) out.append("  toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        toasts = ShadowToast.shownToastCount();
        // Only the most recent dialog is checked, and only a showing AlertDialog has its message
        // printed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            out.append("  dialog: ").append(((TextView) dialog.findViewById(android.R.id.message)).getText()).append('\n');
        }
        // Each started intent is taken off the queue as it is printed, so the next print lists
        // only newer ones; explicit intents show their short class name, implicit ones their
        // action.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) out.append("  started: ").append(started.getComponent() != null ? started.getComponent().getShortClassName() : started.getAction()).append(' ').append(bundle(started.getExtras())).append('\n');
        System.out.println(out);
    }

    private static String bundle(Bundle extras) {
        StringBuilder text = new StringBuilder("{");
        // String arrays go through Arrays.toString so their elements print, e.g. { names=[a, b] };
        // null extras give "{ }".
        if (extras != null) for (String key : extras.keySet()) text.append(' ').append(key).append('=').append(extras.get(key) instanceof String[] ? Arrays.toString((String[]) extras.get(key)) : extras.get(key));
        return text.append(" }").toString();
    }

    private void describe(View view, StringBuilder out) {
        // An invisible or gone view hides its whole subtree from the printout.
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        // Views without a positive id print with an empty name.
        String name = view.getId() > 0 ? activity.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof ListView) {
            ListAdapter adapter = ((ListView) view).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                // Rows come fresh from the adapter, not from the list's children, so every adapter
                // row prints whether or not it is laid out; widening the indent nests each row's
                // lines under its "row N" heading.
                View row = adapter.getView(i, null, (ListView) view);
                StringBuilder rowText = new StringBuilder();
                describe(row, rowText);
                out.append("  row ").append(i).append(row.isSelected() ? " (selected)" : "").append(":\n").append(rowText.toString().replace("  ", "      "));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) describe(((ViewGroup) view).getChildAt(i), out);
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.append("  ").append(name).append(": ").append(((TextView) view).getText()).append(view.isEnabled() ? "" : " (disabled)").append('\n');
        } else if (view instanceof ProgressBar && !((ProgressBar) view).isIndeterminate()) {
            // Only determinate bars print, as progress over max, e.g. 3/10.
            out.append("  ").append(name).append(": ").append(((ProgressBar) view).getProgress()).append('/').append(((ProgressBar) view).getMax()).append('\n');
        } else if (view instanceof ImageView && view.hasOnClickListeners()) {
            // A clickable image is shown as [name] so buttons without text still appear.
            out.append("  [").append(name).append("]\n");
        }
    }
}
