package ads.purchase;

/**
 * Process-wide ad settings, held by AdServices.
 */
public final class AdSettings {
}
