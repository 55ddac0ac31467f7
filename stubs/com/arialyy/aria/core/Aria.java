/* Stand-in for Aria 3.6/3.7 (com.arialyy.aria:core, not served by Maven Central): the entry point.
 * Download records live in memory for the life of the process. */
package com.arialyy.aria.core;

import android.content.Context;

import com.arialyy.aria.core.download.DownloadReceiver;

public class Aria {

    private Aria() {
    }

    /** Nothing to set up: records are kept in memory, so there is no database to open. */
    public static void init(Context context) {
    }

    public static DownloadReceiver download(Object obj) {
        return new DownloadReceiver(obj);
    }
}
