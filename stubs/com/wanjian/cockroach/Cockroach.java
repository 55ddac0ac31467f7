/* Stand-in for Cockroach (com.wanjian:cockroach, not served by Maven Central): install() makes the handler the
   default uncaught-exception handler, which reports to onUncaughtExceptionHappened. No main-loop re-entry. */
package com.wanjian.cockroach;

import android.content.Context;

public final class Cockroach {

    private Cockroach() {
    }

    public static synchronized void install(Context context, final ExceptionHandler exceptionHandler) {
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                exceptionHandler.onUncaughtExceptionHappened(thread, throwable);
            }
        });
    }
}
