package ads.purchase;

/**
 * Process-wide ad preferences, held by AdServices.
 */
public final class AdPreferences {
}
