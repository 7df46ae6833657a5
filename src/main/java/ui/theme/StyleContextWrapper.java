/*
 * Wraps a view's context in a theme overlay read from its attributes or default style. If the
 * overlay is set and is not already the base's theme, the view's own theme attribute is layered on
 * top; otherwise the base is returned unchanged.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import app.res.StyleAttrs;

public class StyleContextWrapper {

    private static final int[] THEME_ATTRS = {android.R.attr.theme, StyleAttrs.theme};

    private static final int[] OVERLAY_ATTRS = {StyleAttrs.themeOverlay};

    private static int readThemeResource(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, THEME_ATTRS);

        int platformThemeId = ta.getResourceId(0, 0);
        int appThemeId = ta.getResourceId(1, 0);

        ta.recycle();

        // The platform theme id wins, and the app one is used only when the platform attribute is
        // absent; 0 means neither is set.
        return platformThemeId == 0 ? appThemeId : platformThemeId;
    }

    private static int readStyleResource(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);

        int styleId = ta.getResourceId(0, 0);

        ta.recycle();

        return styleId;
    }

    public static Context wrapWithStyle(Context base, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int styleId = readStyleResource(base, attrs, defStyleAttr, defStyleRes);

        // Skipping an identical overlay avoids wrapping the base again in a theme it already
        // carries.
        boolean alreadyApplied = (base instanceof ContextThemeWrapper) && ((ContextThemeWrapper) base).getThemeResId() == styleId;

        if (styleId != 0 && !alreadyApplied) {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(base, styleId);

            int themeId = readThemeResource(base, attrs);

            if (themeId != 0) {
                // Applied after the overlay with force true, so the view's own theme overrides any
                // overlay values they share.
                wrapper.getTheme().applyStyle(themeId, true);
            }

            return wrapper;
        }

        return base;
    }
}
