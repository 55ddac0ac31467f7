/*
 * Drives a flow built on startActivityForResult. takePhoto and selectPhoto launch the camera or
 * the gallery, and the host must forward onActivityResult to attachToActivityForResult. That
 * method may launch a crop step and finally passes a file and its URI to the listener. outputFile
 * and outputUri carry the pending target from a launch to its result, so only one request should
 * be open at a time. Gallery picks are first copied into the app's own Pictures directory, so each
 * result ends as a file this class created. toRoundBitmap and Savetolocal are standalone helpers
 * for the finished image.
 */
package com.bradenix.h5shouyougame.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.bradenix.h5shouyougame.ui.view.NiceImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照 / 从相册选图（可选裁剪），结果通过 PhotoSelectListener 回调。
 * 所在 Activity 的 onActivityResult 需要转给 attachToActivityForResult。
 * 图片放在应用专属的 Pictures 目录，经 "包名.fileProvider" 共享给相机和裁剪程序。
 */
public class LQRPhotoSelectUtils {

    private static final String TAG = "LQRPhotoSelectUtils";
    /**
     * These codes tell the three results apart in attachToActivityForResult, so the host must not
     * reuse them for other requests.
     */
    public static final int REQ_TAKE_PHOTO = 10001;
    public static final int REQ_SELECT_PHOTO = 10002;
    public static final int REQ_CROP_PHOTO = 10003;

    private final Activity activity;
    private final PhotoSelectListener listener;
    private final boolean shouldCrop;

    /**
     * Set by takePhoto and by a crop launch that succeeds; read again when the camera or crop
     * result arrives.
     */
    private File outputFile;
    private Uri outputUri;

    public LQRPhotoSelectUtils(Activity activity, PhotoSelectListener listener, boolean shouldCrop) {
        this.activity = activity;
        this.listener = listener;
        this.shouldCrop = shouldCrop;
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        // The camera writes into this file through EXTRA_OUTPUT, so its result intent carries no
        // image. The result handler uses the stored fields instead.
        outputFile = newFile(".jpg");
        outputUri = getUri(outputFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // The grant flags let the camera app write through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQ_TAKE_PHOTO);
    }

    /**
     * 从相册选择
     */
    public void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQ_SELECT_PHOTO);
    }

    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so the listener is not called at all in that
        // case.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQ_TAKE_PHOTO:
                if (shouldCrop) {
                    crop(outputFile, outputUri);
                } else {
                    finish(outputFile, outputUri);
                }
                break;
            case REQ_SELECT_PHOTO:
                if (data == null || data.getData() == null) {
                    return;
                }
                // 把选中的图片复制到自己的目录，回调时能给出 File
                File file = newFile(".jpg");
                // If the copy fails, the method returns with no callback.
                if (!copy(data.getData(), file)) {
                    return;
                }
                Uri uri = getUri(file);
                if (shouldCrop) {
                    crop(file, uri);
                } else {
                    finish(file, uri);
                }
                break;
            // By now outputFile points at the crop target set in crop(). If the crop app wrote
            // nothing, finish finds no file and gives no callback.
            case REQ_CROP_PHOTO:
                finish(outputFile, outputUri);
                break;
        }
    }

    /**
     * 把图片文件读成居中的正方形，rect 为 false 时再裁成圆形；显示到 imageView 并返回。
     */
    public Bitmap toRoundBitmap(File file, NiceImageView imageView, Activity activity, boolean rect) {
        if (file == null || !file.exists()) {
            return null;
        }
        // The target edge is the screen width, capped at 600 px.
        int target = Math.min(activity.getResources().getDisplayMetrics().widthPixels, 600);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        // Doubles the power-of-two sample size while the next halving still keeps the shorter side
        // at or above the target. Example: shorter side 3000 and target 600 give 3000/2 = 1500,
        // then 3000/4 = 750, then 3000/8 = 375, which stops, so sample is 4 and the decoded side
        // is 750.
        while (Math.min(options.outWidth, options.outHeight) / (sample * 2) >= target) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap source = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // An unreadable file decodes to null; the bounds pass then left the size at -1, so the
        // loop above never ran.
        if (source == null) {
            return null;
        }
        int size = Math.min(source.getWidth(), source.getHeight());
        // Centre crop. Example: 800×600 gives size 600, left 100, top 0.
        int left = (source.getWidth() - size) / 2;
        int top = (source.getHeight() - size) / 2;
        Bitmap square = Bitmap.createBitmap(source, left, top, size, size);
        Bitmap result;
        if (rect) {
            result = square;
        } else {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The clamped shader paints the square's pixels inside the circle. The ARGB_8888
            // bitmap keeps the corners outside it transparent.
            paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        }
        // imageView may be null; the bitmap is still returned.
        if (imageView != null) {
            imageView.setImageBitmap(result);
        }
        return result;
    }

    /**
     * 把图片保存为 png，返回保存路径，失败返回 null。
     */
    public String Savetolocal(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Saved with a timestamped name in the same Pictures directory as the photos. PNG is
        // lossless, so the quality value 100 has no effect.
        File file = newFile(".png");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            MCLog.e(TAG, "保存图片失败：" + e.toString());
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Asks any app that handles the crop action for a 1:1, 300×300 JPEG. The app writes it to
     * cropUri instead of returning it in the intent, because return-data is false.
     */
    private void crop(File sourceFile, Uri sourceUri) {
        File cropFile = newFile(".jpg");
        Uri cropUri = getUri(cropFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(sourceUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        // 输出 uri 也放进 ClipData，读写授权同时作用于源图和输出
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, cropUri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, REQ_CROP_PHOTO);
            // The pending target switches to the crop file only after the launch succeeds. If no
            // crop app exists, the original file goes straight to the listener.
            outputFile = cropFile;
            outputUri = cropUri;
        } catch (ActivityNotFoundException e) {
            // 没有可用的裁剪程序，直接用原图
            finish(sourceFile, sourceUri);
        }
    }

    private void finish(File file, Uri uri) {
        // The callback fires only when the file exists, so a missing or unwritten file ends the
        // flow silently.
        if (listener != null && file != null && file.exists()) {
            listener.onFinish(file, uri);
        }
    }

    /**
     * Returns false when the resolver gives no stream or when any read or write throws. Both
     * streams are closed in the finally block.
     */
    private boolean copy(Uri uri, File file) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = activity.getContentResolver().openInputStream(uri);
            if (in == null) {
                return false;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return true;
        } catch (Exception e) {
            MCLog.e(TAG, "读取相册图片失败：" + e.toString());
            return false;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
    }

    private File newFile(String suffix) {
        // Falls back to a Pictures folder under internal files when external storage is
        // unavailable. File names use a millisecond timestamp.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(activity.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "photo_" + System.currentTimeMillis() + suffix);
    }

    private Uri getUri(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider declared in the manifest whose paths include
            // this directory. Otherwise getUriForFile throws IllegalArgumentException.
            return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
        }
        return Uri.fromFile(file);
    }

    public interface PhotoSelectListener {
        void onFinish(File outputFile, Uri outputUri);
    }
}
