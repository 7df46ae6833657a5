/*
 * Static helpers grouped by use: a text pulse animation, share and store links, case-insensitive
 * fuzzy matching built on a Levenshtein distance, reflection-based lookup of per-language text
 * fields, and date handling for a daily goal list kept in Prefs. It also schedules and cancels a
 * repeating reminder alarm. Both alarm methods build the same PendingIntent, so a cancel matches
 * the alarm a schedule set. The runTask methods set up a DataLoader and run it on a fresh
 * single-thread executor.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.garmedor.learnthailand.R;
import com.learn.language.dto.BaseData;
import com.learn.language.dto.DetailDTO;
import com.learn.language.receiver.AlarmReceiver;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppUtils {

    /**
     * Animates from the given size up to 28 and back in 200 ms. setRepeatCount(1) makes the pulse
     * play twice. On every frame applyAnimatedTextSize sets the size and the selector_del
     * background. The end listener runs only after the last repeat and restores selector_items.
     */
    public static void pulseView(View view, float textSizeDp) {
        ValueAnimator pulse = ValueAnimator.ofFloat(textSizeDp, 28, textSizeDp);
        pulse.setDuration(200);
        pulse.addUpdateListener(animation -> applyAnimatedTextSize(view, animation));
        pulse.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setBackgroundResource(R.drawable.selector_items);
            }
        });
        pulse.setRepeatCount(1);
        pulse.start();
    }

    /**
     * Sends the app's store page link through a chooser. Explicit intents for matching share
     * targets are placed first. Any exception is printed rather than thrown.
     */
    public static void shareApp(Context ctx, String app) {
        try {
            String url = "https://play.google.com/store/apps/details?id=" + ctx.getPackageName();
            Intent targetedShareIntent = null;
            PackageManager packageManager = ctx.getPackageManager();
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.putExtra(Intent.EXTRA_TEXT, app);
            emailIntent.setType("text/plain");
            // Finds every activity that accepts a text/plain ACTION_SEND, so only installed share
            // targets are considered.
            final List<ResolveInfo> matches = packageManager.queryIntentActivities(emailIntent, 0);
            List<Intent> targetedShareIntents = new ArrayList<Intent>();
            for (ResolveInfo info : matches) {
                String packageName = info.activityInfo.packageName;
                // Plain substring tests on the package name, so any package whose name contains
                // one of these pieces, "gm" among them, is kept.
                if (packageName.contains("facebook") || packageName.contains("twitter") || packageName.contains("mail") || packageName.contains("gm") || packageName.contains("sms")) {
                    targetedShareIntent = new Intent();
                    targetedShareIntent.setComponent(new ComponentName(packageName, info.activityInfo.name));
                    targetedShareIntent.setAction(Intent.ACTION_SEND);
                    targetedShareIntent.putExtra(Intent.EXTRA_SUBJECT, app + " 9000 words and phrases");
                    targetedShareIntent.putExtra(Intent.EXTRA_TEXT, url);
                    targetedShareIntent.putExtra(Intent.EXTRA_STREAM, ctx.getString(R.string.app_name));
                    targetedShareIntent.setType("text/plain");
                    targetedShareIntent.setPackage(packageName);
                    targetedShareIntents.add(targetedShareIntent);
                }
            }
            // With none of the listed apps installed, the plain share intent goes to the chooser.
            Intent chooserIntent = Intent.createChooser(targetedShareIntents.isEmpty() ? emailIntent : targetedShareIntents.remove(0), "Share");
            // The first targeted intent was removed to be the chooser's main target, and the rest
            // appear as extra initial entries.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
            ctx.startActivity(chooserIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns whether two strings are at least 70% alike, ignoring case. Likeness is the share of
     * the longer string left unchanged by the edit distance. For example, "hello" against "helo"
     * has distance 1, and (5-1)/5 = 0.8 gives true. "cat" against "cut" gives 2/3 ≈ 0.67 and so
     * false. A null argument throws NullPointerException at length().
     */
    public static boolean isSimilar(final String longer, final String shorter) {
        String longer2 = longer;
        String shorter2 = shorter;
        if (longer2.length() < shorter2.length()) {
            String temp = longer2;
            longer2 = shorter2;
            shorter2 = temp;
        }
        int longerLength = longer2.length();
        // Both strings are empty here, which would otherwise divide by zero. Empty input counts as
        // not similar.
        if (longerLength == 0) {
            return false;
        }
        double unchangedLength = longerLength - levenshteinDistance(longer2, shorter2);
        return unchangedLength / longerLength >= 0.7;

    }

    /**
     * Tries the market: scheme first and falls back to the web store search when no app handles
     * it. The fallback start is not guarded and can still throw.
     */
    public static void openDeveloperPage(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub: SampleDeveloper")));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub: SampleDeveloper")));
        }
    }

    /**
     * Same market-then-web fallback as openDeveloperPage, but for one package's details page.
     */
    public static void openPlayStore(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static String formatFraction(int completeCount, int totalCount) {
        return (completeCount + "/" + totalCount);
    }

    /**
     * Builds an intent, request code and flags identical to scheduleDailyReminder's, so the system
     * matches the same PendingIntent and the cancel removes that alarm. Failures during cancel are
     * swallowed.
     */
    public static void cancelDailyReminder(Context context) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        // FLAG_IMMUTABLE is added only from API 23 (M), where it exists.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE | Intent.FILL_IN_DATA : PendingIntent.FLAG_UPDATE_CURRENT | Intent.FILL_IN_DATA);
        AlarmManager alarmManager = (AlarmManager) context
                .getSystemService(Activity.ALARM_SERVICE);
        if (alarmManager != null) {
            try {
                alarmManager.cancel(pendingIntent);
            } catch (Exception e) {
            }
        }
    }

    public static boolean echoFlag(boolean flag, String tag) {
        return flag;
    }

    /**
     * Returns the builder without showing it, so the caller must call show() or create(). With
     * checkedItem -1 no item starts checked.
     */
    public static AlertDialog.Builder buildSingleChoiceDialog(Context context, String title, CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(context, R.style.MyDialogTheme);
        builder.setTitle(title);
        builder.setSingleChoiceItems(items, checkedItem, listener);
        return builder;
    }

    /**
     * Edit distance on lowercased copies, using one row of costs instead of a full matrix.
     * costs[j] holds the previous row's value until it is overwritten, and lastValue carries the
     * current row's value to the left. Memory is proportional to rhs length. "cat" against "cut"
     * yields 1.
     */
    private static int levenshteinDistance(CharSequence lhs, CharSequence rhs) {
        lhs = lhs.toString().toLowerCase();
        rhs = rhs.toString().toLowerCase();
        int[] costs = new int[rhs.length() + 1];
        // Row 0 sets costs[j] = j, the cost of building the first j rhs chars from nothing. Each
        // later row starts lastValue at i, the cost of deleting i lhs chars.
        for (int i = 0; i <= lhs.length(); i++) {
            int lastValue = i;
            for (int j = 0; j <= rhs.length(); j++) {
                if (i == 0)
                    costs[j] = j;
                else {
                    if (j > 0) {
                        // Read before costs[j-1] is overwritten below, so this is the diagonal
                        // value from the previous row. When the chars match it carries over
                        // unchanged. Otherwise the result is one plus the smallest of diagonal,
                        // left and above.
                        int newValue = costs[j - 1];
                        if (lhs.charAt(i - 1) != rhs.charAt(j - 1))
                            newValue = Math.min(Math.min(newValue, lastValue),
                                    costs[j]) + 1;
                        // Stores the current row's value for column j-1 only after the diagonal
                        // has been read from that slot.
                        costs[j - 1] = lastValue;
                        lastValue = newValue;
                    }
                }
            }
            // The inner loop never writes the last column back itself, so it is stored here after
            // each row.
            if (i > 0)
                costs[rhs.length()] = lastValue;
        }
        return costs[rhs.length()];
    }

    /**
     * Reads a String field by name with reflection. The default is returned when the lookup or
     * read throws, for example on a missing or inaccessible field or a non-String value.
     */
    public static String getFieldValue(String fieldName, String defaultLang, BaseData data) {
        // Falls back to the given default when the field cannot be read
        String value = defaultLang;
        try {
            // getDeclaredField sees only fields declared by the runtime class itself, not
            // inherited ones.
            Field f = data.getClass().getDeclaredField(fieldName);
            value = (String) f.get(data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // A field that exists but holds null gives "", not the default. Every result is trimmed.
        return value == null ? "" : value.trim();
    }

    /**
     * Linear scan that returns the index of the first item with the id, or -1. An exception during
     * the scan, such as a null list, is printed and also gives -1, because position changes only
     * on a match.
     */
    public static int indexOfId(ArrayList<DetailDTO> items, int id) {
        int position = -1;
        try {
            for (int i = 0; i < items.size(); i++) {
                if (id == items.get(i).id) {
                    position = i;
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return position;
    }

    /**
     * The item's english text is the fallback when no field matches defaultLang.
     */
    public static String getLocalizedText(String defaultLang, DetailDTO item, boolean afterRunList) {

        return lookupLocalizedText(defaultLang, item.english, item, afterRunList);
    }

    /**
     * Maps a language name to a DetailDTO field name. With afterRunList false, the nine listed
     * languages get a "1" suffix, so "polish" reads field polish1. With afterRunList true, every
     * language name is used as given.
     */
    private static String lookupLocalizedText(String baseLang, String baseText, DetailDTO item, boolean afterRunList) {
        String fieldName = "";
        if (!afterRunList) {
            fieldName = baseLang;
            if ("finnish".equals(baseLang) || "hungarian".equals(baseLang) || "italian".equals(baseLang)
                    || "norwegian".equals(baseLang) || "polish".equals(baseLang) || "portuguese".equals(baseLang)
                    || "romanian".equals(baseLang) || "turkish".equals(baseLang) || "vietnamese".equals(baseLang)) {
                fieldName = baseLang + "1";
            }
        } else {
            fieldName = baseLang;
        }
        return getFieldValue(fieldName, baseText, item);
    }

    /**
     * Six digits, two each for year, month and day, in the default time zone. Parsed as a number,
     * later days compare larger within one century. Locale.US keeps the digits ASCII.
     */
    public static String getTodayDate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyMMdd", Locale.US);
        return df.format(c.getTime());
    }

    public static int getScreenHeight(Context activity) {
        return getDisplayMetrics(activity).heightPixels;
    }

    public static int getScreenWidth(Context activity) {
        return getDisplayMetrics(activity).widthPixels;
    }

    /**
     * From API 30 (R) the context's own display is used. Below that the context is cast to
     * Activity, so any other context throws ClassCastException there.
     */
    public static DisplayMetrics getDisplayMetrics(Context activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        Display display;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display = activity.getDisplay();
        } else {
            display = ((Activity) activity).getWindowManager().getDefaultDisplay();
        }
        display.getMetrics(metrics);
        return metrics;
    }

    /**
     * The literal text "null" also counts as empty.
     */
    public static boolean isNullOrEmpty(String name) {
        try {
            return name == null || "".equals(name) || "null".equals(name);
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Returns the comma-separated goal dates stored in Prefs, adjusted for today. When isCurrent
     * is false, today's date is appended if it is missing. When today is already present, dates
     * after today are dropped, and their goal counts are written back to Prefs.
     */
    public static String getPendingDates(Context context, boolean isCurrent) {
        Prefs prefs = Prefs.getInstance(context);
        String tempDate = prefs.getGoalComplete();
        String currentDate = getTodayDate();

        String value;
        // Nothing stored: today's date alone, or null when only the current list is asked for.
        if (tempDate == null)
            value = !isCurrent ? currentDate : null;
        else {
            StringBuilder builder = new StringBuilder();
            // contains() is a substring test on the whole stored string, not a per-date
            // comparison.
            if (!tempDate.contains(currentDate)) {
                builder.append(tempDate);
                if (!isCurrent) builder.append(",").append(currentDate);
            } else {
                // Each piece must parse as a number, or parseLong throws NumberFormatException.
                String[] dates = tempDate.split(",");
                long today = Long.parseLong(getTodayDate());
                for (String date : dates) {
                    // Dates up to today are kept, later ones have their goal count reset
                    if (today >= Long.parseLong(date))
                        builder.append(date).append(",");
                    else
                        prefs.setGoalCount(date, 0);
                }
                // Drops the trailing comma left by the loop.
                builder.deleteCharAt(builder.length() - 1);
            }
            value = builder.toString();
        }
        return value;
    }

    /**
     * Sets a repeating wake-up alarm that broadcasts to AlarmReceiver, first at 7:00 local time.
     * repeatDuration is in minutes.
     */
    public static void scheduleDailyReminder(Context context, int repeatDuration) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context, // context
                0, // code
                intent, // intent
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE | Intent.FILL_IN_DATA : PendingIntent.FLAG_UPDATE_CURRENT | Intent.FILL_IN_DATA // flags
        );
        AlarmManager alarmManager = (AlarmManager) context
                .getSystemService(Activity.ALARM_SERVICE);

        Calendar calSet = Calendar.getInstance();
        calSet.setTimeInMillis(System.currentTimeMillis());
        // Only hour and minute are set, so seconds and milliseconds stay as they were at the call.
        calSet.set(Calendar.HOUR_OF_DAY, 7);
        calSet.set(Calendar.MINUTE, 0);
        // Past 7:00 the first reminder is tomorrow's, not one at once.
        if (calSet.getTimeInMillis() <= System.currentTimeMillis()) calSet.add(Calendar.DAY_OF_YEAR, 1);

        // MINUTE_IN_MILLIS is a long, so the product is computed in long without int overflow. For
        // example, 1440 minutes gives 86,400,000 ms, one day.
        long duration = repeatDuration * DateUtils.MINUTE_IN_MILLIS;
        if (alarmManager != null) {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                    calSet.getTimeInMillis(), duration, pendingIntent);
        }
    }

    /**
     * From API 23 this requires an active network whose transport is Wi-Fi, cellular, Ethernet or
     * Bluetooth. It does not check whether the network has working internet. Older versions rely
     * on NetworkInfo.isConnected().
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network activeNetwork = cm.getActiveNetwork();

            if (activeNetwork == null) {
                return false;
            }

            NetworkCapabilities capabilities = cm.getNetworkCapabilities(activeNetwork);

            return capabilities != null && (
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));

        } else {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        }
    }

    /**
     * Per-frame update for pulseView. setTextSize(float) treats the value as sp, and views that
     * are not TextViews only get the background change.
     */
    private static void applyAnimatedTextSize(View view, ValueAnimator animation) {
        float animatedTextSize = (Float) animation.getAnimatedValue();
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(animatedTextSize);
        }
        view.setBackgroundResource(R.drawable.selector_del);
    }

    /**
     * Each call makes its own single-thread executor. shutdown() lets the submitted DataLoader
     * finish, accepts no further work, and the call returns at once.
     */
    public static void runTask(Context context, int dataQueryType, int totalCount) {
        ExecutorService threadPool = Executors.newSingleThreadExecutor();
        DataLoader task = new DataLoader(context);
        task.setQueryType(dataQueryType);
        task.setQueryArg(totalCount);
        threadPool.execute(task);
        threadPool.shutdown();
    }

    public static void runTaskWithName(Context context, int dataQueryType, String startWith) {
        ExecutorService threadPool = Executors.newSingleThreadExecutor();
        DataLoader task = new DataLoader(context);
        task.setQueryType(dataQueryType);
        // An empty, null or "null" prefix is left unset. runTaskWithNameAndCount sets its text
        // without this check.
        if (!isNullOrEmpty(startWith)) task.setQueryText(startWith);
        threadPool.execute(task);
        threadPool.shutdown();
    }

    public static void runTaskWithNameAndCount(Context context, int dataQueryType, String startWith, int totalCount) {
        ExecutorService threadPool = Executors.newSingleThreadExecutor();
        DataLoader task = new DataLoader(context);
        task.setQueryType(dataQueryType);
        task.setQueryText(startWith);
        task.setQueryArg(totalCount);
        threadPool.execute(task);
        threadPool.shutdown();
    }

    /**
     * The loader gets the application context rather than the given one, so the running task does
     * not hold the caller's context. Results go to the listener.
     */
    public static void runTaskWithListener(Context context, DataListener dataListener, int dataQueryType, int totalCount) {
        ExecutorService threadPool = Executors.newSingleThreadExecutor();
        DataLoader task = new DataLoader(context.getApplicationContext());
        task.setQueryType(dataQueryType);
        task.setQueryArg(totalCount);
        task.setListener(dataListener);
        threadPool.execute(task);
        threadPool.shutdown();
    }

    /**
     * Removes parenthesised parts, without nesting, and then the marks , . ? !, trimming only the
     * ends. For example, "Hello (formal), friend!" becomes "Hello  friend", with two inner spaces
     * kept.
     */
    public static String cleanText(String text) {
        return text.replaceAll("\\([^)]*\\)", "").replaceAll("[,.?!]", "").trim();
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
