/* Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): what the layout tells its header and footer. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {

    /** The view the layout shows above (header) or below (footer) its content. */
    View getView();

    /** The pull passed (or crossed back under) the height that starts a refresh / load. */
    void onPulling(boolean overTrigger);

    /** Refreshing / loading has started. */
    void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight);

    /** Refreshing / loading has finished; returns how long (ms) the finish is shown before the view hides. */
    int onFinish(RefreshLayout layout, boolean success);
}
