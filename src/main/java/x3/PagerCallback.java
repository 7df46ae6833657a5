package x3;

import a4.PageState;

import androidx.viewpager.widget.ViewPager;

/**
 * A view that follows the welcome pager, set up from its page state.
 */
public interface PagerCallback extends ViewPager.OnPageChangeListener {

    void setup(PageState pageState);
}
