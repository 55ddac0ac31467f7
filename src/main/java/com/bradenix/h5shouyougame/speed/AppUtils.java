/*
 * Builds the list of apps offered for acceleration from the package manager. scanInstallApp walks
 * every installed package and keeps the non-system apps plus six fixed package names, whether or
 * not those are system apps. Each kept package with a non-null icon becomes a SpeedAppBean holding
 * its label and icon.
 */
package com.bradenix.h5shouyougame.speed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.bradenix.h5shouyougame.bean.SpeedAppBean;

import java.util.ArrayList;
import java.util.List;

public class AppUtils {

    public static final String PACKAGE_SETTING = "com.android.settings";
    public static final String PACKAGE_SETTING_HUAWEI = "com.android.providers.settings";

    /**
     * PACKAGE_UDH and the three constants below are among the names scanInstallApp keeps
     * regardless of the system flag.
     */
    public static final String PACKAGE_UDH = "com.woyou.udh";


    public static final String PACKAGE_HARD_WARE_KEEPER = "com.woyou.hardwarekeeper";
    public static final String PACKAGE_MARKET = "woyou.market";
    public static final String PACKAGE_OTA = "com.sunmi.ota";


    //扫描手机安装应用
    public static List<SpeedAppBean> scanInstallApp(PackageManager pm, int flags) {
        // Holds the non-system apps and is also the returned list, so the fixed-name matches end
        // up appended after them.
        List<SpeedAppBean> installAppList = new ArrayList<>();
        List<SpeedAppBean> installAppList2 = new ArrayList<>();
        try {

            //通过getInstalledPackages()方法获取手机所有安装应用程序的包信息集
            List<PackageInfo> packageInfos = pm
                    .getInstalledPackages(0);
            //循环包信息集，通过PackageManager获取应用程序信息
            for (int i = 0; i < packageInfos.size(); i++) {
                PackageInfo packageInfo = packageInfos.get(i);
                // Each package takes one of two paths: a match on the six listed names goes to
                // installAppList2 with no system check, and anything else goes to installAppList
                // only when FLAG_SYSTEM is clear.
                String packageName = packageInfo.packageName;
                Log.e("www", packageName);
                //应用程序信息包含程序的名字，icon，包名等等，可以根据需要自己筛选
                if (packageName.equals(PACKAGE_OTA) || packageName.equals(PACKAGE_MARKET) || packageName.equals(PACKAGE_HARD_WARE_KEEPER)
                        || packageName.equals(PACKAGE_UDH) || packageName.equals("com.sina.weibo") || packageName.equals("com.tencent.mm")) {
                    SpeedAppBean mAppInfo = new SpeedAppBean();
                    // The label is converted to a String. Any exception here is caught
                    // below and ends the whole scan.
                    mAppInfo.setAppName(packageInfo.applicationInfo.loadLabel(pm).toString());
                    if (packageInfo.applicationInfo.loadIcon(pm) != null) {
                        mAppInfo.setAppIcon(packageInfo.applicationInfo.loadIcon(pm));
                        installAppList2.add(mAppInfo);
                    }
                }
                //获得的ApplicationInfo的FLAG这一项是一个标签值，这个值的作用可以表明APP是系统级的还是用户级的，通过与ApplicationInfo.FLAG_SYSTEM取与操作就可以知道了
                else {
                    // Preinstalled packages have the FLAG_SYSTEM bit set, which gives a non-zero
                    // AND, so they are skipped here.
                    if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        SpeedAppBean mAppInfo = new SpeedAppBean();
                        mAppInfo.setAppName(packageInfo.applicationInfo.loadLabel(pm).toString());
                        if (packageInfo.applicationInfo.loadIcon(pm) != null) {
                            mAppInfo.setAppIcon(packageInfo.applicationInfo.loadIcon(pm));
                            installAppList.add(mAppInfo);
                        }
                    }
                }
            }
            installAppList.addAll(installAppList2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If an exception stops the loop, the result holds only the non-system apps found so far,
        // because the fixed-name matches are appended only after a full pass.
        return installAppList;
    }
}
