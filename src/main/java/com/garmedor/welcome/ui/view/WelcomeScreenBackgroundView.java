/*
 * A gradient background that follows the welcome pager: each scroll event passes the page position
 * and its fractional offset to updateOffset, and setup loads the gradient colors from the page
 * state. Page selection and scroll-state changes are ignored.
 */
package com.garmedor.welcome.ui.view;

import a4.PageState;

import android.content.Context;
import android.util.AttributeSet;

import x3.PagerCallback;

import z3.GradientBackgroundView;

public class WelcomeScreenBackgroundView extends GradientBackgroundView implements PagerCallback {

  public WelcomeScreenBackgroundView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // The offset is a fraction from 0 up to 1 of the way to the next page, so position 1 with
    // offset 0.5 is halfway between pages 1 and 2.
    updateOffset(position, positionOffset);
  }

  @Override
  public void onPageSelected(int position) {

  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void setup(PageState pageState) {
    setColors(pageState.getColors());
  }

}
