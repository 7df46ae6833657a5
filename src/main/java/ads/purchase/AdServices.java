/*
 * Builds one shared instance when the class loads, holding a settings object, a preferences object
 * and an x0_2 reporter; the static getters give every caller those same three objects.
 */
package ads.purchase;

public final class AdServices {

    /**
     * Created eagerly during class initialization, so the getters never return null.
     */
    private static final AdServices instance = new AdServices();

    private final AdSettings settings;

    private final AdPreferences preferences;

    private final com.google.android.gms.internal.ads.x0_2 reporter;

    protected AdServices() {
        this.settings = new AdSettings();
        this.preferences = new AdPreferences();
        this.reporter = new com.google.android.gms.internal.ads.x0_2();
    }

    public static AdPreferences getPreferences() {
        return instance.preferences;
    }

    public static AdSettings getSettings() {
        return instance.settings;
    }

    public static com.google.android.gms.internal.ads.x0_2 getReporter() {
        return instance.reporter;
    }
}
