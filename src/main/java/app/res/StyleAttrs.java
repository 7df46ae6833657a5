package app.res;

import com.garmedor.learnthailand.R;

/**
 * Theme attributes read by StyleContextWrapper.
 */
public final class StyleAttrs {

	public static final int theme = R.attr.theme;
	public static final int themeOverlay = R.attr.materialThemeOverlay;
}
