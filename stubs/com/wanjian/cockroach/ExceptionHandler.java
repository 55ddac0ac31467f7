/* Stand-in for Cockroach (com.wanjian:cockroach, not served by Maven Central): the hooks the app implements. */
package com.wanjian.cockroach;

public abstract class ExceptionHandler {

    /** An exception nobody caught reached the thread's top. */
    protected abstract void onUncaughtExceptionHappened(Thread thread, Throwable throwable);

    protected abstract void onBandageExceptionHappened(Throwable throwable);

    protected abstract void onEnterSafeMode();

    protected abstract void onMayBeBlackScreen(Throwable e);
}
