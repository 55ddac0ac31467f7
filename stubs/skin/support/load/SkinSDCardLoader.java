/* Stand-in for skin-support's SkinSDCardLoader (skin.support, not served by Maven Central): a loader strategy for a
 * skin file on storage, whose path the subclass gives. It checks the file; reading skin packages is not supported
 * here, so loading always fails with the reason. */
package skin.support.load;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import skin.support.SkinCompatManager;

public abstract class SkinSDCardLoader implements SkinCompatManager.SkinLoaderStrategy {

    @Override
    public void loadSkinInBackground(Context context, String skinName) throws IOException {
        String skinPath = getSkinPath(context, skinName);
        if (TextUtils.isEmpty(skinPath) || !new File(skinPath).isFile()) {
            throw new FileNotFoundException("skin file not found: " + skinPath);
        }
        throw new IOException("skin packages are not supported here");
    }

    protected abstract String getSkinPath(Context context, String skinName);

    @Override
    public abstract int getType();
}
