/* Stand-in for skin-support's SkinCompatManager (skin.support, not served by Maven Central). It keeps the loader
 * strategies and inflaters the app registers; loadSkin asks the strategy of the given type to load the skin, which
 * here can only check the skin file and report that skin packages are not supported, so the listener's onFailed is
 * called and the app keeps its own resources. */
package skin.support;

import android.app.Application;
import android.content.Context;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import skin.support.app.SkinLayoutInflater;
import skin.support.utils.Slog;

public class SkinCompatManager {

    private static volatile SkinCompatManager sInstance;

    private final Context mAppContext;
    private final SparseArray<SkinLoaderStrategy> mStrategyMap = new SparseArray<>();
    private final List<SkinLayoutInflater> mInflaters = new ArrayList<>();

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    public interface SkinLoaderStrategy {
        /** Loads the named skin; throws with the reason when it cannot. */
        void loadSkinInBackground(Context context, String skinName) throws Exception;

        int getType();
    }

    private SkinCompatManager(Context context) {
        mAppContext = context.getApplicationContext();
    }

    public static SkinCompatManager withoutActivity(Application application) {
        if (sInstance == null) {
            synchronized (SkinCompatManager.class) {
                if (sInstance == null) {
                    sInstance = new SkinCompatManager(application);
                }
            }
        }
        return sInstance;
    }

    public static SkinCompatManager getInstance() {
        return sInstance;
    }

    public SkinCompatManager addStrategy(SkinLoaderStrategy strategy) {
        mStrategyMap.put(strategy.getType(), strategy);
        return this;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        mInflaters.add(inflater);
        return this;
    }

    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        if (listener != null) {
            listener.onStart();
        }
        SkinLoaderStrategy loader = mStrategyMap.get(strategy);
        if (loader == null) {
            fail(listener, "no skin loader strategy of type " + strategy);
            return;
        }
        try {
            loader.loadSkinInBackground(mAppContext, skinName);
        } catch (Exception e) {
            fail(listener, e.getMessage());
            return;
        }
        if (listener != null) {
            listener.onSuccess();
        }
    }

    private static void fail(SkinLoaderListener listener, String errMsg) {
        Slog.i("loadSkin failed: " + errMsg);
        if (listener != null) {
            listener.onFailed(errMsg);
        }
    }
}
