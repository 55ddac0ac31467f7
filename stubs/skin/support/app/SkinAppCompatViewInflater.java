/* Stand-in for skin-support's AppCompat inflater (skin.support, not served by Maven Central). Skin packages are not
 * supported here, so it creates no skinnable views and lets AppCompat inflate every view as usual. */
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SkinAppCompatViewInflater implements SkinLayoutInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        return null;
    }
}
