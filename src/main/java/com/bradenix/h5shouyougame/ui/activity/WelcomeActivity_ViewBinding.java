/*
 * Butter Knife binding for WelcomeActivity: the constructor looks up four required views by id,
 * stores them in the activity's package-visible fields and routes skip-button clicks to
 * onViewClicked, and unbind clears all of this exactly once.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
  protected T target;

  private View viewBtnJeep;

  public WelcomeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.imgAd = finder.findRequiredViewAsType(source, R.id.img_ad, "field 'imgAd'", ImageView.class);
    // The skip button view is kept in viewBtnJeep so unbind can detach its click listener.
    view = finder.findRequiredView(source, R.id.btn_jeep, "field 'btnJeep' and method 'onViewClicked'");
    target.btnJeep = finder.castView(view, R.id.btn_jeep, "field 'btnJeep'", RelativeLayout.class);
    viewBtnJeep = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imgSplash = finder.findRequiredViewAsType(source, R.id.img_Splash, "field 'imgSplash'", ImageView.class);
    target.tvJeep = finder.findRequiredViewAsType(source, R.id.tv_jeep, "field 'tvJeep'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAd = null;
    target.btnJeep = null;
    target.imgSplash = null;
    target.tvJeep = null;

    viewBtnJeep.setOnClickListener(null);
    viewBtnJeep = null;

    this.target = null;
  }
}
