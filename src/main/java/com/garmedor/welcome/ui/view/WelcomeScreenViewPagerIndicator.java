/*
 * A pager indicator for the welcome screen whose only override is setup, which takes the total
 * page count from the page state.
 */
package com.garmedor.welcome.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import a4.PageState;

import x3.PagerCallback;

import z3.PageIndicatorView;

public class WelcomeScreenViewPagerIndicator extends PageIndicatorView implements PagerCallback {

  public WelcomeScreenViewPagerIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void setup(PageState pageState) {
    setTotalPages(pageState.getTotalPages());
  }

}
