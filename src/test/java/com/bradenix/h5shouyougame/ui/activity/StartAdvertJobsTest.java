/*
 * Robolectric tests that drive WelcomeActivity and MainActivity from a fresh start through the
 * consent sheet, the start advert, the kept splash picture, the update offer and the notifications
 * prompt. Each test starts from freshStart in setUp, moves between screens with the shared
 * AppTestSupport helpers (launch, startApp, next, open, passTime, waitUntil), and checks started
 * intents, shown dialogs, toasts and written files. ShadowDialog's shown list only grows within a
 * test, so several checks compare a count taken before a step with the count after it. The private
 * helpers at the end reach the advert state, check an opened web page, capture and run the splash
 * service, and count dialogs of one kind.
 */
package com.bradenix.h5shouyougame.ui.activity;

import static com.bradenix.h5shouyougame.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.base.BaseApplication;
import com.bradenix.h5shouyougame.bean.AppBean;
import com.bradenix.h5shouyougame.bean.CheckUpAppBean;
import com.bradenix.h5shouyougame.bean.Splash;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.service.SplashDownLoadService;
import com.bradenix.h5shouyougame.tools.FileTools;
import com.bradenix.h5shouyougame.tools.SerializableUtils;
import com.bradenix.h5shouyougame.ui.dialog.DownloadAppDialog;
import com.bradenix.h5shouyougame.ui.dialog.TongyongDialog;
import com.bradenix.h5shouyougame.ui.dialog.UpdataAppDialog;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Jobs 1-4: the consent sheet with its agreement and privacy pages, the start advert (skip, tap, countdown) and the
 * splash picture kept for later starts, the update check and download, and the notifications prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAdvertJobsTest {

    /**
     * The running application, read after freshStart; it reaches the notification manager, package
     * manager, shared preferences and the started-service queue.
     */
    private Application app;

    /**
     * freshStart comes first, so the application read next belongs to the state each test begins
     * from.
     */
    @Before
    public void setUp() {
        freshStart();
        app = RuntimeEnvironment.getApplication();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void consentSheetShowsAgreementAndPrivacyAndIsAskedOnce() {
        WelcomeActivity welcome = launch();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet cannot be cancelled by back or an outside touch, so only its own buttons close
        // it.
        assertFalse(shadowOf(sheet).isCancelable());

        // Each link goes through assertPage, which takes the next started intent; the sheet stays
        // up while both pages are opened.
        sheet.findViewById(R.id.btn_xieyi).performClick();
        assertPage(welcome, HttpCom.Registration_Agreement, "用户注册协议");
        sheet.findViewById(R.id.btn_yinsi).performClick();
        assertPage(welcome, HttpCom.Registration_Privacy, "隐私政策");
        assertTrue(sheet.isShowing());

        sheet.findViewById(R.id.goon).performClick();
        assertFalse(sheet.isShowing());
        next(welcome, MainActivity.class);

        // Shown-dialog count after the first start; a second launch that adds no dialog shows the
        // consent answer was kept.
        int shown = ShadowDialog.getShownDialogs().size();
        WelcomeActivity again = launch();
        next(again, MainActivity.class);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    /** The agreement dialog that MainActivity shows on a first start in the QQ channel: its two links open their own pages. */
    @Test
    public void agreementDialogLinksOpenTheAgreementAndThePrivacyPages() {
        MainActivity main = startApp();
        // Built and shown directly with an empty callback, so only the two link views are
        // exercised.
        TongyongDialog agreement = new TongyongDialog(main, R.style.MyDialogStyle, main.getString(R.string.pop_agreement_text), "再看看", "阅读并同意", true, () -> {
        });
        agreement.show();
        click(agreement.findViewById(R.id.tongyong_zhuce));
        assertEquals(HttpCom.Registration_Agreement, next(main, LoadH5GameActivity.class).getStringExtra("url"));
        click(agreement.findViewById(R.id.tongyong_yinsi));
        assertEquals(HttpCom.Registration_Privacy, next(main, LoadH5GameActivity.class).getStringExtra("url"));
    }

    @Test
    public void startAdvertCountsDownAndCanBeTappedOrSkipped() {
        // The first start accepts consent, so the later launches skip the sheet and reach the
        // advert.
        WelcomeActivity first = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.goon).performClick();
        next(first, MainActivity.class);
        // Later starts: the advert picture (APP_INIT's APP_START_ADV) is in Glide's cache, so it is ready before the 2.5 s timer
        // ends, and the advert is shown in place of the splash with a 3 s countdown.
        WelcomeActivity tapped = launchToAdvert();
        // The label counts whole seconds down: "跳过3s" at first, "跳过2s" after 1000 ms.
        assertEquals("跳过3s", tapped.tvJeep.getText().toString());
        passTime(1000);
        assertEquals("跳过2s", tapped.tvJeep.getText().toString());
        // Tapping the picture passes the advert bean to MainActivity as the "StartAdv" extra.
        tapped.imgAd.performClick();
        Intent withAdvert = next(tapped, MainActivity.class);
        AppBean.APPSTARTADVBean advert = (AppBean.APPSTARTADVBean) withAdvert.getSerializableExtra("StartAdv");
        assertEquals("3", advert.getContent_type());
        // the main screen opens what the advert points at: content type 3 = a game's detail
        MainActivity main = open(MainActivity.class, withAdvert);
        assertEquals("1", next(main, GameDetActivity.class).getStringExtra("game_id"));

        // Skipping starts MainActivity without the advert; the 4000 ms that follow cover the rest
        // of the countdown and start nothing more.
        WelcomeActivity skipped = launchToAdvert();
        skipped.btnJeep.performClick();
        assertNull(next(skipped, MainActivity.class).getSerializableExtra("StartAdv"));
        passTime(4000);
        assertNull(shadowOf(skipped).getNextStartedActivity());   // the countdown stopped

        // Without a tap, nothing starts at 2900 ms but MainActivity has started by 3100 ms, so the
        // countdown ends between the two.
        WelcomeActivity waited = launchToAdvert();
        passTime(2900);
        assertNull(shadowOf(waited).getNextStartedActivity());
        passTime(200);
        assertNull(next(waited, MainActivity.class).getSerializableExtra("StartAdv"));
    }

    @Test
    public void splashPictureIsDownloadedOnceAndKept() throws IOException {
        WelcomeActivity welcome = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.goon).performClick();
        // Accepting consent starts SplashDownLoadService, with the picture's address in the "url"
        // extra.
        Intent ask = nextService(SplashDownLoadService.class);
        String url = ask.getStringExtra("url");
        assertEquals(HttpCom.URL + "/img/splash_cover.png", url);

        runService(ask);
        // The service writes a serialized Splash record, holding the address (burl) and the saved
        // file (savePath), into the icon directory.
        File record = new File(FileTools.getInstance().getIconDir(), "splash.srr");
        Splash kept = (Splash) SerializableUtils.readObject(record);
        assertEquals(url, kept.burl);
        // The saved file must hold exactly the bytes that bytes(url) gives for that address.
        assertArrayEquals(bytes(url), Files.readAllBytes(new File(kept.savePath).toPath()));

        // the next start asks again for the same picture: the kept one stays, nothing is fetched
        next(welcome, MainActivity.class);
        // A second launch runs the service again for the same address. The record keeps its
        // savePath, and only one "splash_" file is left in the directory.
        launch();
        runService(nextService(SplashDownLoadService.class));
        assertEquals(kept.savePath, ((Splash) SerializableUtils.readObject(record)).savePath);
        assertEquals(1, FileTools.getInstance().getIconDir().list((d, n) -> n.startsWith("splash_")).length);
    }

    @Test
    public void updateIsOfferedDownloadedAndHandedToTheInstaller() throws IOException {
        MainActivity main = startApp();
        // A plain start already offers the update, since the installed version is older than the
        // server's.
        UpdataAppDialog offer = latest(UpdataAppDialog.class);
        List<String> shown = texts(offer.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("V4.5.0") && shown.contains("1.新增积分商城实物兑换\n2.修复已知问题"));
        // The close button shows, so by default the update is not forced (compare the forced case
        // below).
        assertEquals(View.VISIBLE, offer.findViewById(R.id.btn_close).getVisibility());

        // OK shows the download dialog. nextStarted waits for the install intent, and by then the
        // progress dialog is gone.
        offer.findViewById(R.id.btn_ok).performClick();
        DownloadAppDialog progress = latest(DownloadAppDialog.class);
        Intent install = nextStarted(main);
        assertFalse(progress.isShowing());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed over as a content URI of the app's own file provider, not as a
        // file path.
        assertEquals("com.bradenix.h5shouyougame.fileProvider", install.getData().getAuthority());
        // The download is named "UpDataApp" plus the version name, in the update directory.
        File apk = new File(FileTools.getInstance().getUpDataAppDir(), "UpDataApp4.5.0");
        assertArrayEquals(bytes(HttpCom.URL + "/apk/update.apk"), Files.readAllBytes(apk.toPath()));

        // the version row of the user's info screen asks the same question
        login(newUser());
        main.findViewById(R.id.btn_edit).performClick();
        UserInfoActivity info = follow(main, UserInfoActivity.class);
        passTime(100);
        info.findViewById(R.id.btn_version).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdataAppDialog && ShadowDialog.getLatestDialog() != offer);
    }

    @Test
    public void notificationsPromptOpensTheSettingsAtMostEveryThreeDays() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are switched off so that the prompt has a reason to appear.
        shadowOf(nm).setNotificationsEnabled(false);
        MainActivity main = startApp();
        List<TongyongDialog> prompts = prompts();
        assertEquals(1, prompts.size());
        // The prompt's button opens the app's notification settings for this package and closes
        // the prompt.
        prompts.get(0).findViewById(R.id.btn_look).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertFalse(prompts.get(0).isShowing());

        // A second main screen within three days adds no prompt, so the filtered count stays 1.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, prompts().size());   // asked again only after three days

        // Moves the last prompt time back by 3 × 24 × 3600 × 1000 = 259,200,000 ms plus one more
        // minute, just past the three days.
        app.getSharedPreferences("app", Context.MODE_PRIVATE).edit()
                .putLong("openTimes", System.currentTimeMillis() - 3 * 24 * 3600 * 1000L - 60000).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(2, prompts().size());

        // With notifications on, even a last prompt time of 0 brings no new prompt.
        shadowOf(nm).setNotificationsEnabled(true);
        app.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putLong("openTimes", 0).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(2, prompts().size());   // never while notifications are on
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void updateIsOfferedOnlyForANewerVersionWithALinkAndForcedWhenTheConfigSaysSo() {
        MainActivity main = startApp();
        // Waits for the first offer; the count is then the baseline for the steps below.
        latest(UpdataAppDialog.class);   // installed 449, server 450
        int offers = offers();

        // Raising the installed code to the server's 450 means a new main screen must offer
        // nothing. It is set back to 449 right after, so the forced case below still sees a newer
        // version.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 450;
        Robolectric.buildActivity(MainActivity.class).setup();
        settle(1000);
        assertEquals(offers, offers());   // same version: nothing offered
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 449;

        // an answer without a download link
        CheckUpAppBean noLink = new Gson().fromJson("{\"APP_VERSION\":\"450\",\"APP_VERSION_NAME\":\"4.5.0\",\"APP_DOWNLOAD\":\"\"}", CheckUpAppBean.class);
        UpdataAppDialog empty = new UpdataAppDialog(main, R.style.MyDialogStyle, noLink);
        empty.show();
        empty.findViewById(R.id.btn_ok).performClick();
        assertEquals("下载链接为空，下载失败！", ShadowToast.getTextOfLatestToast());
        // The empty link only raises a toast: no download dialog replaces the offer.
        assertTrue(ShadowDialog.getLatestDialog() == empty);
        passTime(100);

        // the config asks for a forced update: no close button, no cancelling, neither of the offer nor of the download
        String update = BaseApplication.appconfigBean.update;
        BaseApplication.appconfigBean.update = "0";
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // Two more than the baseline: the dialog built by hand above and this forced offer.
            waitUntil(() -> offers() == offers + 2);
            UpdataAppDialog forced = latest(UpdataAppDialog.class);
            assertEquals(View.GONE, forced.findViewById(R.id.btn_close).getVisibility());
            assertFalse(shadowOf(forced).isCancelable());
            forced.findViewById(R.id.btn_ok).performClick();
            assertFalse(shadowOf(latest(DownloadAppDialog.class)).isCancelable());
        } finally {
            BaseApplication.appconfigBean.update = update;
        }
    }

    // ------------------------------------------------------------------ helpers

    private WelcomeActivity launchToAdvert() {
        // Waits until the splash image is hidden, then requires advOk so that the advert, not a
        // timeout, caused the switch.
        WelcomeActivity w = launch();
        waitUntil(() -> w.imgSplash.getVisibility() == View.GONE);
        assertTrue(w.advOk);
        return w;
    }

    /**
     * Checks one opened page. The intent has the URL and islogin false (the default of true makes
     * a missing extra fail), the page shows its title bar and loads that URL, and the HTML fetched
     * from it carries the expected title.
     */
    private static void assertPage(WelcomeActivity from, String url, String title) {
        Intent open = next(from, LoadH5GameActivity.class);
        assertEquals(url, open.getStringExtra("url"));
        assertFalse(open.getBooleanExtra("islogin", true));
        LoadH5GameActivity page = open(LoadH5GameActivity.class, open);
        assertEquals(View.VISIBLE, page.title_layout.getVisibility());
        assertEquals(url, lastUrl(page));
        assertTrue(get(url).contains("<title>" + title + "</title>"));
    }

    private Intent nextService(Class<?> service) {
        // peek leaves the intent queued while waiting; getNextStartedService then takes it off the
        // queue.
        waitUntil(() -> shadowOf(app).peekNextStartedService() != null);
        Intent i = shadowOf(app).getNextStartedService();
        assertEquals(service.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Runs the service the app asked for, as the system would, until it stops itself. */
    private static void runService(Intent intent) {
        // Creates the service with the captured intent and delivers one start command (flags 0,
        // start id 1), as the system would.
        ServiceController<SplashDownLoadService> c = Robolectric.buildService(SplashDownLoadService.class, intent).create().startCommand(0, 1);
        waitUntil(() -> shadowOf(c.get()).isStoppedBySelf());
    }

    /**
     * Counts every update dialog shown since the test began, including dismissed ones.
     */
    private static int offers() {
        return (int) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof UpdataAppDialog).count();
    }

    /**
     * TongyongDialog also serves other dialogs, so only those showing the notifications text count
     * as prompts.
     */
    private static List<TongyongDialog> prompts() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof TongyongDialog).map(d -> (TongyongDialog) d)
                .filter(d -> texts(d.getWindow().getDecorView()).contains("开启通知，即时获取更多游戏福利~")).collect(Collectors.toList());
    }
}
