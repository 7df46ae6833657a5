/*
 * Wraps the app's default SharedPreferences as one shared instance with a typed getter and setter
 * for each setting. Each setter writes through one editor, created in the constructor, and calls
 * apply(). Each getter returns a fixed default when its key is absent. Most keys share a
 * package-style prefix. The goal target, notification, sound, color, romanization and text-size
 * getters use unprefixed keys and have no setter here.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class Prefs {
    private static Prefs instance = null;
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    private Prefs(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // One editor serves every setter; each put is followed by apply(), which commits in the
        // background.
        editor = prefs.edit();
    }

    /**
     * Only the context of the first call is used; later contexts are ignored.
     */
    public static Prefs getInstance(Context context) {
        if (instance == null) {
            instance = new Prefs(context);
        }
        return instance;
    }

    public void setPremium(boolean bool) {
        editor.putBoolean("com.garmedor.learnthailand:premium", bool);
        editor.apply();
    }

    public void setShowConsents(boolean bool) {
        editor.putBoolean("com.garmedor.learnthailand:showconsents", bool);
        editor.apply();
    }

    public void setDbVersion(int version) {
        editor.putInt("com.garmedor.learnthailand:db_version", version);
        editor.apply();
    }

    public boolean getConsents() {
        // Defaults to true, which makes AdManager add its "npa" extra until a value is stored.
        return this.prefs.getBoolean("com.garmedor.learnthailand:consents", true);
    }

    public boolean getFirstLaunch() {
        return this.prefs.getBoolean("com.garmedor.learnthailand:f_launch", true);
    }

    public String getGoalComplete() {
        return this.prefs.getString("com.garmedor.learnthailand:goal_complete", null);
    }

    public int getGoalCount(String g_id) {
        // The id is appended after an underscore: g_id "3" reads key "...goal_count_3".
        return this.prefs.getInt("com.garmedor.learnthailand:goal_count_" + g_id, 0);
    }

    public String getGoalTarget() {
        // Stored as a string, so callers must parse "6" into a number themselves.
        return this.prefs.getString("goal_target", "6");
    }

    public int getHighScore(String key) {
        // No separator is added: key "quiz" reads "...high_scorequiz", which setHighScore() must
        // build the same way.
        return this.prefs.getInt("com.garmedor.learnthailand:high_score" + key, 0);
    }

    public String getLangueList() {
        return this.prefs.getString("langue_list", "english");
    }

    public boolean getLanguage() {
        return this.prefs.getBoolean("com.garmedor.learnthailand:language", false);
    }

    public String getNativeColor() {
        return this.prefs.getString("native_color", "#2092be");
    }

    public boolean getNotificationFrom() {
        return this.prefs.getBoolean("notication_from", false);
    }

    public String getNotificationTime() {
        // Also a string, defaulting to "60".
        return this.prefs.getString("notication_time", "60");
    }

    public boolean getPlaySound() {
        return this.prefs.getBoolean("auto_play_sound", true);
    }

    public boolean getPremium() {
        return this.prefs.getBoolean("com.garmedor.learnthailand:premium", false);
    }

    public String getRomaColor() {
        return this.prefs.getString("roma_color", "#868686");
    }

    public boolean getShowRomanization() {
        return this.prefs.getBoolean("show_romanization", true);
    }

    public boolean getShowConsents() {
        return this.prefs.getBoolean("com.garmedor.learnthailand:showconsents", true);
    }

    public int getTextSize() {
        return this.prefs.getInt("text_size", 22);
    }

    public int getDbVersion() {
        // Defaults to 1 when no version has been stored.
        return this.prefs.getInt("com.garmedor.learnthailand:db_version", 1);
    }

    public void setConsents(boolean bool) {
        editor.putBoolean("com.garmedor.learnthailand:consents", bool);
        editor.apply();
    }

    public void setFirstLaunch(boolean first) {
        editor.putBoolean("com.garmedor.learnthailand:f_launch", first);
        editor.apply();
    }

    public void setGoalComplete(String complete) {
        editor.putString("com.garmedor.learnthailand:goal_complete", complete);
        editor.apply();
    }

    public void setGoalCount(String g_id, int count) {
        editor.putInt("com.garmedor.learnthailand:goal_count_" + g_id, count);
        editor.apply();
    }

    public void setHighScore(String key, int highScore) {
        editor.putInt("com.garmedor.learnthailand:high_score" + key, highScore);
        editor.apply();
    }

    public void setLangueList(String list) {
        editor.putString("langue_list", list);
        editor.apply();
    }

    public void setLanguage(boolean bool) {
        editor.putBoolean("com.garmedor.learnthailand:language", bool);
        editor.apply();
    }
}
