/*
 * Fills PayCenterActivity's title view, tab strip and pay pager from the source and clears them on
 * unbind. findRequiredViewAsType looks each view up by id and fails, naming the quoted field, when
 * the view is absent or of the wrong class; unbind sets the three fields and the target to null.
 */
package com.bradenix.h5shouyougame.ui.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the title bar, tab strip and pager of act_pay_center to PayCenterActivity's fields.
 */
public class PayCenterActivity_ViewBinding<T extends PayCenterActivity> implements Unbinder {
  protected T target;

  public PayCenterActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleView = finder.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TtitleView.class);
    target.magicIndicator = finder.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.payPager = finder.findRequiredViewAsType(source, R.id.pay_pager, "field 'payPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After one unbind target is null, so unbinding twice fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.magicIndicator = null;
    target.payPager = null;

    this.target = null;
  }
}
