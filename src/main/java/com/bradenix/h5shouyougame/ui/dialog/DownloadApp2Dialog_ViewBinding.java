/*
 * Finds the four progress views of DownloadApp2Dialog by id and stores them in its fields; no
 * listeners are attached. Each lookup is required and type-checked, so a missing or wrongly typed
 * view fails at bind time. unbind nulls the fields and throws if it is called twice.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bradenix.h5shouyougame.R;

public class DownloadApp2Dialog_ViewBinding<T extends DownloadApp2Dialog> implements Unbinder {
  protected T target;

  public DownloadApp2Dialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvPercentage = finder.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tvPercentage'", TextView.class);
    target.tvProgressSize = finder.findRequiredViewAsType(source, R.id.tv_progress_size, "field 'tvProgressSize'", TextView.class);
    target.tvAllSize = finder.findRequiredViewAsType(source, R.id.tv_all_size, "field 'tvAllSize'", TextView.class);
    // Checked as RoundCornerProgressBar, the type that onCreate and running call setProgress on.
    target.gameProgressbar = finder.findRequiredViewAsType(source, R.id.game_progressbar, "field 'gameProgressbar'", RoundCornerProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared binder has a null target, so repeating unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPercentage = null;
    target.tvProgressSize = null;
    target.tvAllSize = null;
    target.gameProgressbar = null;

    this.target = null;
  }
}
