/*
 * Gives ButterKnife a SoonOpenServerFragment_ViewBinding, which fills the fragment's view fields
 * from the source and can clear them later.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SoonOpenServerFragment_ViewBinder implements ViewBinder<SoonOpenServerFragment> {
  @Override
  public Unbinder bind(Finder finder, SoonOpenServerFragment target, Object source) {
    return new SoonOpenServerFragment_ViewBinding<>(target, finder, source);
  }
}
