/*
 * Holds two raw resource id constants that callers inline at compile time.
 */
package app.res;

/**
 * Raw resource ids.
 */
public final class ResourceIds {

	public static final int firstResId = 2131427330;
	public static final int secondResId = 2131427350;
	
	
}
