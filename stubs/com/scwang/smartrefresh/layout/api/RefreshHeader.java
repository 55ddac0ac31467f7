/* Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): a refresh header. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
