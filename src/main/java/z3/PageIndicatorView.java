/*
 * Shows one square dot per page in a row and colours the current page's dot white, the others
 * grey. setTotalPages rebuilds the dots and marks the first one; as a page change listener it then
 * follows onPageSelected and ignores scroll progress and state.
 */
package z3;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * One dot a page; the current page's dot is marked.
 */
public class PageIndicatorView extends LinearLayout implements ViewPager.OnPageChangeListener {

    private static final int DOT_SIZE_DP = 8;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTotalPages(int totalPages) {
        removeAllViews();
        // Converts dp to pixels: at density 2, 8 dp gives 16 px dots with 8 px margins on each
        // side.
        int size = (int) (DOT_SIZE_DP * getResources().getDisplayMetrics().density);
        for (int i = 0; i < totalPages; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        // Marks page 0, so a freshly built row of dots starts with one highlighted.
        onPageSelected(0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            // A position outside 0 to count - 1 leaves every dot unselected and grey.
            dot.setSelected(i == position);
            dot.setBackgroundColor(i == position ? Color.WHITE : Color.GRAY);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
