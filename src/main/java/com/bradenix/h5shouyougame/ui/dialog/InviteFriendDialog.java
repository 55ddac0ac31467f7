/*
 * Shows a full-width share dialog for the invite link held in MCUtils.shareBean. When that bean
 * carries a non-empty register URL, onCreate binds the inflated layout, draws the URL as a QR code
 * into imgQRcode and sets a long press that saves the QR bitmap as a PNG under external storage.
 * The five share and copy buttons reach onViewClicked through InviteFriendDialog_ViewBinding,
 * which checks the URL again and passes title, content, URL and icon to ThirdUtils or the
 * clipboard. The layout is inflated in the constructor, so its views exist and can be bound in
 * onCreate, before onCreateView returns the same view. onStart and then onResume size the window,
 * and the values set in onResume are the ones that stay.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.third.ThirdUtils;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

public class InviteFriendDialog extends DialogFragment {

    private final Activity fragmentActivity;
    /**
     * Inflated once in the constructor and returned by onCreateView; binding it in onCreate lets
     * createQRcodeImage set imgQRcode before the view is attached.
     */
    private final View inflate;

    public InviteFriendDialog(Activity activity) {
        super();
        fragmentActivity = activity;
        inflate = LinearLayout.inflate(activity, R.layout.dialog_invite, null);
    }

    /**
     * These fields are filled by ButterKnife.bind through InviteFriendDialog_ViewBinding and stay
     * null until a bind call runs, so the public createQRcodeImage must not be called earlier.
     */
    ImageView btnPengyouquan;
    ImageView btnWx;
    ImageView btnQq;
    ImageView btnKongjian;
    ImageView btnCopy;
    ImageView imgQRcode;
    LinearLayout layoutBg;

    private static final String TAG = "InviteFriendDialog";
    /**
     * QR bitmap with the logo added; it is null until createQRcodeImage succeeds, and startCapture
     * only writes a file when it is set.
     */
    private Bitmap bitmap1;
    /**
     * Folder for the saved QR image; startCapture always writes the same Screenshot.png inside it,
     * replacing the previous save.
     */
    private String pathImage = Environment.getExternalStorageDirectory()
            .getPath() + "/ScreenShot/";
    /**
     * QR size in pixels; createQRcodeImage sets both from 140 pt and uses them for encoding and
     * for the pixel array.
     */
    private int w, h;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NO_FRAME, R.style.MyDialogStyle);
        // Binding here, before the check below, is what makes imgQRcode non-null for
        // createQRcodeImage and the long-click listener.
        ButterKnife.bind(this, inflate);
        // With no bean, a null URL or an empty URL, no QR image is drawn and no long-press
        // listener is set.
        if (MCUtils.shareBean != null && MCUtils.shareBean.getRegister_url() != null && !MCUtils.shareBean.getRegister_url().equals("")) {
            createQRcodeImage(MCUtils.shareBean.getRegister_url());
            imgQRcode.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    startCapture();
                    // Returning false leaves the long click unconsumed.
                    return false;
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // onResume runs after onStart, so this width and the WRAP_CONTENT height replace the
            // size set there.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        DisplayMetrics metric = new DisplayMetrics();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));


        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        // The window is first sized to the full display in pixels; the attributes below then
        // override width and height.
        window.setLayout(metric.widthPixels, metric.heightPixels);  //设置窗体宽度

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = 80;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        int flags = window.getAttributes().flags;
        // Only the exact flag value 66816 gets the display height in pixels; every other flag
        // combination gets MATCH_PARENT.
        if (flags != 66816) {
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            lp.height = metric.heightPixels;
        }
        window.setAttributes(lp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds again to the same inflated view that onCreate already bound, then returns it as
        // the dialog content.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    public void onViewClicked(View view) {
        // A null shareBean or a null or empty URL stops here with a toast.
        if (MCUtils.shareBean == null || MCUtils.shareBean.getRegister_url() == null || MCUtils.shareBean.getRegister_url().equals("")) {
            MCUtils.TS("分享信息为空");
            return;
        }
        // Each case passes the same title, content, URL and icon. btn_pengyouquan and btn_wx
        // differ only in the boolean passed to WXShare (false, true), and btn_qq and btn_kongjian
        // only in the boolean passed to QQShare (true, false). An id outside these five does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_pengyouquan:
                ThirdUtils.WXShare(getActivity(), MCUtils.shareBean.getTitle(), MCUtils.shareBean.getContent(), MCUtils.shareBean.getRegister_url(), MCUtils.shareBean.getIcon(), false, 0);
                break;
            case R.id.btn_wx:
                ThirdUtils.WXShare(getActivity(), MCUtils.shareBean.getTitle(), MCUtils.shareBean.getContent(), MCUtils.shareBean.getRegister_url(), MCUtils.shareBean.getIcon(), true, 0);
                break;
            case R.id.btn_qq:
                ThirdUtils.QQShare(getActivity(), MCUtils.shareBean.getTitle(), MCUtils.shareBean.getContent(), MCUtils.shareBean.getRegister_url(), MCUtils.shareBean.getIcon(), true, 0);
                break;
            case R.id.btn_kongjian:
                ThirdUtils.QQShare(getActivity(), MCUtils.shareBean.getTitle(), MCUtils.shareBean.getContent(), MCUtils.shareBean.getRegister_url(), MCUtils.shareBean.getIcon(), false, 0);
                break;
            case R.id.btn_copy:
                MCUtils.copy(MCUtils.shareBean.getRegister_url());
                MCUtils.TS("复制成功");
                break;
        }
    }

    /*生成二维码*/
    public void createQRcodeImage(String urlImg) {
        // Both sides come from the same 140 pt, so the code is always square; pt2Px scales that
        // size to the screen.
        w = AdaptScreenUtils.pt2Px(140);
        h = AdaptScreenUtils.pt2Px(140);
        if (urlImg != null & !"".equals(urlImg) && urlImg.length() >= 1) {
            try {
                /**
                 * 1.首先创建一个Hashtable对象 2.设置参数 3.生成BitMatix对象
                 */
                // 首先创建一个Hashtable对象
                Hashtable hst = new Hashtable();
                // The UTF-8 hint lets the encoder take non-ASCII characters in the URL.
                hst.put(EncodeHintType.CHARACTER_SET, "utf-8");// 参数
                BitMatrix matrix = new QRCodeWriter().encode(urlImg,
                        BarcodeFormat.QR_CODE, w, h, hst);

                // Row-major buffer: module (x, y) goes to index y*w + x, so with w = 280 the point
                // x = 3, y = 2 sits at index 563. Set modules become opaque black and all others
                // opaque white.
                int[] pixels = new int[w * h];
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        if (matrix.get(x, y)) {
                            pixels[y * w + x] = 0xff000000;
                        } else {
                            pixels[y * w + x] = 0xffffffff;
                        }
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                // A stride of w matches the row-major layout of the array.
                bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
                Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon, null);
                bitmap1 = MCUtils.addLogo(bitmap, logoBitmap);
                imgQRcode.setImageBitmap(bitmap1);
            } catch (WriterException e) {
                e.printStackTrace();
                MCLog.e("生成二维码报错", e.toString());
            }
        }
    }

    private void startCapture() {
        File outputFile = new File(pathImage);
        // Creates the whole folder chain if it is missing, before the file is opened.
        if (!outputFile.exists()) {
            outputFile.mkdirs();
        }


        if (bitmap1 != null) {
            try {
                File file = new File(pathImage + "Screenshot.png");
                if (!file.exists())
                    file.createNewFile();

                // The finally block closes the stream even when compress or flush throws.
                FileOutputStream outputStream = new FileOutputStream(file);
                try {
                    bitmap1.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.flush();
                } finally {
                    outputStream.close();
                }
                // The media scanner broadcast makes the new file visible to gallery apps; the
                // toast is shown only after a write with no exceptions.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                getActivity().sendBroadcast(intent);
                MCUtils.TS("成功保存至相册");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                MCLog.e(TAG, "fun#startCapture FileNotFoundException:" + e);
            } catch (IOException e) {
                e.printStackTrace();
                MCLog.e(TAG, "fun#startCapture IOException:" + e);
            }
        } else {
            // Reached when createQRcodeImage failed or never ran; this branch only logs and shows
            // no toast.
            MCLog.e(TAG, "fun#startCapture bitmap为null截图保存失败");
        }
    }
}
