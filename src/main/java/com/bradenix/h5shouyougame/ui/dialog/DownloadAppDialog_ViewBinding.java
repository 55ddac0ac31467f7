/*
 * Connects a DownloadAppDialog's title image, version, percentage, downloaded-size and total-size
 * text views and its rounded progress bar to views found in a given source, and later clears them.
 * The constructor has to run once the dialog's layout exists, because every lookup is required;
 * unbind can run only once.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bradenix.h5shouyougame.R;

public class DownloadAppDialog_ViewBinding<T extends DownloadAppDialog> implements Unbinder {
  protected T target;

  /**
   * Each required lookup fails straight away if the id is missing or the view has another type, so
   * a wrong layout shows up here and not later as a null field.
   */
  public DownloadAppDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imgTitle = finder.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", ImageView.class);
    target.tvVersionName = finder.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.tvPercentage = finder.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tvPercentage'", TextView.class);
    target.tvProgressSize = finder.findRequiredViewAsType(source, R.id.tv_progress_size, "field 'tvProgressSize'", TextView.class);
    target.tvAllSize = finder.findRequiredViewAsType(source, R.id.tv_all_size, "field 'tvAllSize'", TextView.class);
    target.gameProgressbar = finder.findRequiredViewAsType(source, R.id.game_progressbar, "field 'gameProgressbar'", RoundCornerProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgTitle = null;
    target.tvVersionName = null;
    target.tvPercentage = null;
    target.tvProgressSize = null;
    target.tvAllSize = null;
    target.gameProgressbar = null;

    this.target = null;
  }
}
