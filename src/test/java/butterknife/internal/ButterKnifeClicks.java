package butterknife.internal;

/**
 * ButterKnife's click listeners ignore clicks until a runnable they post to the main looper has run (a static flag).
 * Robolectric drops that runnable when a test ends right after a click, which would leave every later click of the JVM ignored.
 */
public final class ButterKnifeClicks {

    private ButterKnifeClicks() {
    }

    /** Puts the flag back as it is on a fresh start of the app. */
    public static void enable() {
        DebouncingOnClickListener.enabled = true;
    }
}
