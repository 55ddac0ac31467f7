/*
 * Fills the view fields of a CertificationActivity from the layout and routes clicks on the submit
 * and back buttons to its onViewClicked. Each lookup is required, so a missing view or a wrong
 * type fails when binding rather than later. The two clickable views are kept so that unbind can
 * detach their listeners before it clears the target.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

public class CertificationActivity_ViewBinding<T extends CertificationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener; it is the same view that is stored in
   * target.btnSubmit.
   */
  private View clickSubmitView;

  private View clickBackView;

  public CertificationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
    target.editName = finder.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editCard = finder.findRequiredViewAsType(source, R.id.edit_card, "field 'editCard'", EditText.class);
    // Fetched untyped first because the same view serves as both the typed field and the listener
    // host.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    clickSubmitView = view;
    // Debounced so a quick double tap on submit does not send two verification requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutNoCertification = finder.findRequiredViewAsType(source, R.id.layout_no_certification, "field 'layoutNoCertification'", LinearLayout.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCard = finder.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    // The back button's field is named btnBack, but its layout id is btn_back_user, which is the
    // id onViewClicked switches on.
    view = finder.findRequiredView(source, R.id.btn_back_user, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back_user, "field 'btnBack'", TextView.class);
    clickBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutOkCertification = finder.findRequiredViewAsType(source, R.id.layout_ok_certification, "field 'layoutOkCertification'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because this.target is nulled at the end, calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.editName = null;
    target.editCard = null;
    target.btnSubmit = null;
    target.layoutNoCertification = null;
    target.tvName = null;
    target.tvCard = null;
    target.btnBack = null;
    target.layoutOkCertification = null;

    // The listeners capture target, so they are detached before the fields are nulled.
    clickSubmitView.setOnClickListener(null);
    clickSubmitView = null;
    clickBackView.setOnClickListener(null);
    clickBackView = null;

    this.target = null;
  }
}
