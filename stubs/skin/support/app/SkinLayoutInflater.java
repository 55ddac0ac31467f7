/* Stand-in for skin-support (skin.support, not served by Maven Central): a hook that may create views while a
 * layout is inflated (null: let the normal inflation make it). */
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface SkinLayoutInflater {
    View createView(Context context, String name, AttributeSet attrs);
}
