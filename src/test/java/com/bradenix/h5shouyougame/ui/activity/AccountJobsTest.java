/*
 * Runs the account screens under Robolectric the way a user would: each test starts the app from
 * its launcher, reaches screens through the my page's buttons, types into fields and clicks. It
 * then checks the results in three places: the local user tables (SQLiteDbHelper), the saved login
 * in SharedPreferencesUtils, and the server, queried directly through api(...) with a code of 200
 * meaning accepted. The field main holds the MainActivity from the latest openMain, and backToMain
 * resumes it, so openMain must run before any backToMain. Tests that change a password, phone or
 * profile register a fresh account first, so the shared accounts tester1 and tester2 keep the
 * password 123456 that other tests log in with.
 */
package com.bradenix.h5shouyougame.ui.activity;

import static com.bradenix.h5shouyougame.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.db.DBUserSave;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.tools.SharedPreferencesUtils;
import com.bradenix.h5shouyougame.ui.dialog.EditNikeNameDialog;
import com.bradenix.h5shouyougame.ui.dialog.EditYaoqingCodeDialog;
import com.bradenix.h5shouyougame.ui.dialog.PromptDialog;
import com.bradenix.h5shouyougame.ui.dialog.RegisterBindDialog;
import com.bradenix.h5shouyougame.ui.dialog.TongyongDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

/** Account jobs (login, register, guest, password, saved accounts, my page, profile, phone, real name, address) and the bus. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Unseeded, so each run draws new numbers for newPhone and so registers accounts the server
     * has not seen in earlier runs.
     */
    private static final Random RND = new Random();

    /**
     * Taken in setUp after freshStart; the tests use it for preferences, permissions, popup
     * windows and file locations.
     */
    private Application app;
    /**
     * Set only by openMain; tests also keep a local main that shadows this field, but both point
     * to the same activity because openMain assigns and returns it in one step.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Runs before the application is read, so every test starts from the launcher state that
        // freshStart leaves.
        freshStart();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Closes the screens each test opened, so activities and dialogs from one test are not
        // found by the next.
        closeScreens();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void logInWithAccountAndPassword() {
        MainActivity main = openMain();
        View my = myPage(main);
        // Before login the my page shows the logged-out panel; the logged-in panel appears only
        // once a user is stored.
        assertEquals(View.VISIBLE, my.findViewById(R.id.layout_login_on).getVisibility());
        LoginActivity login = loginScreen(main);
        type(login, R.id.edit_account, "tester1");
        type(login, R.id.edit_pass, "123456");
        click(login, R.id.btn_login);
        // A successful login finishes the login screen, so waiting for isFinishing waits for the
        // server's answer to be handled.
        waitUntil(login::isFinishing);

        // tester1 is the server's account with id "1"; these values come from the stored user, not
        // from the typed fields.
        assertEquals("tester1", SQLiteDbHelper.getUser().account);
        assertEquals("1", SQLiteDbHelper.getUser().id);
        assertEquals("tester1", SharedPreferencesUtils.getLoginAccount(app));
        assertEquals("123456", SharedPreferencesUtils.getLoginPass(app));
        // Only one account has logged in since freshStart, so the saved-accounts table holds just
        // tester1.
        assertEquals(List.of("tester1"), savedNames());
        // Resuming main lets the my page reload and swap its panels for the stored user.
        backToMain();
        waitUntil(() -> my.findViewById(R.id.layout_login_ok).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, my.findViewById(R.id.layout_login_on).getVisibility());
    }

    @Test
    public void qqSignInLogsInAndFindsTheSameAccountNextTime() {
        MainActivity main = openMain();
        LoginActivity login = loginScreen(main);
        waitUntil(() -> login.findViewById(R.id.btn_qq).getVisibility() == View.VISIBLE);
        click(login, R.id.btn_qq);
        waitUntil(login::isFinishing);
        controllerOf(login).pause().stop().destroy();   // gone, as on a device (it would hear the next sign-in's bus post)
        String id = SQLiteDbHelper.getUser().id;
        // The QQ sign-in creates an account whose name starts with "qq"; its id is kept to compare
        // after the second sign-in.
        assertTrue(SQLiteDbHelper.getUser().account.startsWith("qq"));
        backToMain();
        View my = myPage(main);
        waitUntil(() -> my.findViewById(R.id.layout_login_ok).getVisibility() == View.VISIBLE);
        // The my page shows the user id after the "UID：" prefix, not the account name.
        assertEquals("UID：" + id, text(my, R.id.tv_account));

        // logged out, the QQ user signs in again into the same account
        click(userInfo(main), R.id.btn_logout);
        // Logging out from the profile clears the current user at once, before main is resumed.
        assertNull(SQLiteDbHelper.getUser());
        backToMain();
        LoginActivity again = loginScreen(main);
        waitUntil(() -> again.findViewById(R.id.btn_qq).getVisibility() == View.VISIBLE);
        click(again, R.id.btn_qq);
        waitUntil(again::isFinishing);
        // The same id after a fresh sign-in shows that the server matched the QQ identity to the
        // account it made the first time.
        assertEquals(id, SQLiteDbHelper.getUser().id);
    }

    @Test
    public void guestOneTapLoginKeepsTheGuestForTheNextTap() {
        MainActivity main = openMain();
        LoginActivity login = loginScreen(main);
        click(login, R.id.btn_yk);
        // Both checks are needed: the fragment is found by tag before its view exists, and getView
        // stays null until then, which would fail at the next line.
        waitUntil(() -> login.getFragmentManager().findFragmentByTag("YKLoginSuccessDialog") != null
                && login.getFragmentManager().findFragmentByTag("YKLoginSuccessDialog").getView() != null);
        View sheet = login.getFragmentManager().findFragmentByTag("YKLoginSuccessDialog").getView();
        // The guest is kept in its own record (getYKUser) apart from the current user; the sheet
        // must show that record's account and password.
        String account = SQLiteDbHelper.getYKUser().account;
        assertTrue(account.startsWith("yk"));
        assertEquals(account, text(sheet, R.id.tv_yk_account));
        assertEquals(SQLiteDbHelper.getYKUser().pass, text(sheet, R.id.tv_yk_password));
        assertEquals(account, SQLiteDbHelper.getUser().account);
        // the sheet is saved as a picture, then the login screen closes
        waitUntil(login::isFinishing);
        // listFiles returns null when the folder does not exist, so the next line checks for null
        // before the length.
        File[] shots = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "XGGameBox").listFiles();
        assertTrue(shots != null && shots.length > 0);

        // the guest sets its own password, logs out, and one tap logs it in again
        backToMain();
        UserInfoActivity info = userInfo(main);
        click(info, R.id.btn_chagePass);
        ChangePassActivity change = follow(info, ChangePassActivity.class);
        // The old password is the one the server generated for the guest, read back from the guest
        // record.
        type(change, R.id.edit_old_pass, SQLiteDbHelper.getYKUser().pass);
        type(change, R.id.edit_new_pass, "guest123");
        type(change, R.id.edit_new_pass_confirm, "guest123");
        click(change, R.id.btn_chagePass);
        waitUntil(change::isFinishing);
        // Changing the password also updates the guest record, so the next one-tap login sends the
        // new password.
        assertEquals("guest123", SQLiteDbHelper.getYKUser().pass);
        click(info, R.id.btn_logout);
        assertNull(SQLiteDbHelper.getUser());
        backToMain();
        LoginActivity again = loginScreen(main);
        click(again, R.id.btn_yk);
        waitUntil(again::isFinishing);
        assertEquals(account, SQLiteDbHelper.getUser().account);
        // A returning guest is logged in without the success sheet; only the first one-tap shows
        // it.
        assertNull(again.getFragmentManager().findFragmentByTag("YKLoginSuccessDialog"));
    }

    @Test
    public void registerByPhoneWithAnSmsCode() {
        MainActivity main = openMain();
        click(myPage(main).findViewById(R.id.btn_regist));
        RegisterActivity reg = follow(main, RegisterActivity.class);
        String phone = newPhone();
        type(reg, R.id.edit_phone, phone);
        click(reg, R.id.btn_send_code);
        // smsCode reads the code the server issued for this number; the disabled button shows the
        // screen has handled the send.
        waitUntil(() -> smsCode(phone) != null && !reg.findViewById(R.id.btn_send_code).isEnabled());
        type(reg, R.id.edit_code, smsCode(phone));
        type(reg, R.id.edit_pass, "abc123");
        click(reg, R.id.btn_register);
        waitUntil(reg::isFinishing);
        assertEquals("注册成功", toast());
        assertEquals(phone, SQLiteDbHelper.getUser().account);
        // Logging in through the API with the new phone and password proves the account exists on
        // the server, not only locally.
        assertEquals(200, api("user/login", "account", phone, "password", "abc123").get("code").getAsInt());
    }

    @Test
    public void registerWithAnAccountNameFromTheLoginScreen() {
        MainActivity main = openMain();
        LoginActivity login = loginScreen(main);
        click(login, R.id.btn_register);
        RegisterActivity reg = follow(login, RegisterActivity.class);
        // Switches the register screen from phone registration to account-name registration, whose
        // fields are checked next.
        click(reg, R.id.btn_average_register);
        assertEquals(View.VISIBLE, reg.findViewById(R.id.layout_general_register).getVisibility());
        String name = newName();
        type(reg, R.id.edit_account, name);
        type(reg, R.id.edit_general_pass, "abc123");
        type(reg, R.id.edit_again_pass, "abc123");
        click(reg, R.id.btn_register);
        waitUntil(reg::isFinishing);
        assertEquals(name, SQLiteDbHelper.getUser().account);
        // the bus: CLOSE_LOGIN closes the login screen, SHOW_REGISTERBIND (10 bound coins to claim) reaches the main screen
        assertTrue(login.isFinishing());
        View bonus = dialogOf(main, RegisterBindDialog.class).getWindow().getDecorView();
        // Each of the three views holds one digit, so joined they read "010" for the 10 coins.
        assertEquals("010", text(bonus, R.id.tx1) + text(bonus, R.id.tx2) + text(bonus, R.id.tx3));
        backToMain();
        TextView nick = myPage(main).findViewById(R.id.tv_nickname);
        // The my page cuts a nickname longer than 8 characters to 8 plus "...": a 10-character
        // name "abcdefghij" shows as "abcdefgh...", while an 8-character name shows as it is.
        waitUntil(() -> nick.getText().toString().equals(name.length() > 8 ? name.substring(0, 8) + "..." : name));
    }

    @Test
    public void resetAForgottenPassword() {
        // A new phone account, so resetting its password leaves the shared accounts alone.
        String phone = newPhoneUser();
        MainActivity main = openMain();
        LoginActivity login = loginScreen(main);
        click(login, R.id.btn_forgetPass);
        ForgetPassActivity forget = follow(login, ForgetPassActivity.class);
        type(forget, R.id.edit_phone, phone);
        click(forget, R.id.btn_send_code);
        waitUntil(() -> !forget.findViewById(R.id.btn_send_code).isEnabled());
        type(forget, R.id.edit_code, smsCode(phone));
        type(forget, R.id.edit_pass, "newpass1");
        click(forget, R.id.btn_ok_chage);
        waitUntil(forget::isFinishing);
        assertEquals("修改密码成功,请重新登录！", toast());
        // The login screen opened before the reset is still there underneath, so the new password
        // is tried on it.
        logInOn(login, phone, "newpass1");
        assertEquals(phone, SQLiteDbHelper.getUser().account);
    }

    @Test
    public void changeThePassword() {
        String name = newUser();
        MainActivity main = loggedIn(name, "123456");
        // Kept so the test can show that a password change replaces the stored token.
        String oldToken = SQLiteDbHelper.getUser().token;
        UserInfoActivity info = userInfo(main);
        click(info, R.id.btn_chagePass);
        ChangePassActivity change = follow(info, ChangePassActivity.class);
        type(change, R.id.edit_old_pass, "123456");
        type(change, R.id.edit_new_pass, "654321");
        type(change, R.id.edit_new_pass_confirm, "654321");
        click(change, R.id.btn_chagePass);
        waitUntil(change::isFinishing);
        assertEquals("修改密码成功", toast());
        assertNotEquals(oldToken, SQLiteDbHelper.getUser().token);
        assertEquals("654321", SharedPreferencesUtils.getLoginPass(app));
        // the stored token is the new one
        assertEquals(200, api("center/user", "token", SQLiteDbHelper.getUser().token).get("code").getAsInt());
        assertEquals(200, api("user/login", "account", name, "password", "654321").get("code").getAsInt());
        // the saved account took the new token too: switching to it stays logged in
        click(info, R.id.btn_change_user);
        ChangeUserActivity switcher = follow(info, ChangeUserActivity.class);
        // The only saved account is this user, so row 0 is the account whose token must have been
        // replaced.
        click(row(switcher.findViewById(R.id.change_user_list), 0));
        assertEquals(200, api("center/user", "token", SQLiteDbHelper.getUser().token).get("code").getAsInt());
    }

    @Test
    public void switchOrRemoveSavedAccounts() {
        MainActivity main = loggedIn("tester2", "123456");
        UserInfoActivity info = userInfo(main);
        click(info, R.id.btn_change_user);
        ChangeUserActivity change = follow(info, ChangeUserActivity.class);
        RecyclerView list = change.findViewById(R.id.change_user_list);
        // Only the current login, tester2, is saved at first.
        assertEquals(1, list.getAdapter().getItemCount());
        click(change, R.id.change_user_btn);                       // 添加账号
        logInOn(follow(change, LoginActivity.class), "tester1", "123456");
        // The list screen reloads its rows when resumed; until then it still shows one account.
        resume(change);
        // Accounts are listed in the order they were saved, so the one added later comes second.
        assertEquals(List.of("tester2", "tester1"), savedNames());
        assertEquals(2, list.getAdapter().getItemCount());

        click(row(list, 0));                                      // back to tester2
        assertEquals("tester2", SQLiteDbHelper.getUser().account);
        // The switch toast is "切换为--" followed by the account name.
        assertEquals("切换为--tester2", toast());

        click(change, R.id.change_user_edit);                     // 编辑: tick tester1, 删除
        ((CheckBox) row(list, 1).findViewById(R.id.adapter_changeuser_check)).setChecked(true);
        // In edit mode the same bottom button deletes the ticked rows; tester1 was in row 1, by
        // the order checked above.
        click(change, R.id.change_user_btn);
        assertEquals(List.of("tester2"), savedNames());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void logOut() {
        MainActivity main = loggedIn("tester1", "123456");
        UserInfoActivity info = userInfo(main);
        click(info, R.id.btn_logout);
        assertTrue(info.isFinishing());
        assertNull(SQLiteDbHelper.getUser());
        backToMain();
        View my = myPage(main);
        assertEquals(View.VISIBLE, my.findViewById(R.id.layout_login_on).getVisibility());
        // After logout the points counter shows "0" rather than the last user's points.
        assertEquals("0", text(my, R.id.tv_point));
    }

    @Test
    public void theMyPageShowsTheUsersCentre() {
        MainActivity main = loggedIn("tester1", "123456");
        View my = myPage(main);
        waitUntil(() -> my.findViewById(R.id.layout_login_ok).getVisibility() == View.VISIBLE);
        // what the server keeps for tester1 now (other jobs spend its points and coins)
        String token = api("user/login", "account", "tester1", "password", "123456").getAsJsonObject("data").get("token").getAsString();
        // Values are read from the server at the time of the test, because other tests spend
        // tester1's points and coins and fixed numbers would not hold.
        JsonObject user = api("center/user", "token", token).getAsJsonObject("data");
        assertEquals("测试玩家", text(my, R.id.tv_nickname));
        assertEquals("UID：1", text(my, R.id.tv_account));
        assertEquals(user.get("shop_point").getAsString(), text(my, R.id.tv_point));
        assertEquals(user.get("bind_total").getAsString(), text(my, R.id.tv_ptb));
        assertTrue(((RecyclerView) my.findViewById(R.id.recy_view_common)).getAdapter().getItemCount() > 0);
        click(my.findViewById(R.id.rl_layout_center));
        UserInfoActivity info = follow(main, UserInfoActivity.class);
        waitUntil(() -> text(info, R.id.tv_account).equals("tester1"));
        assertEquals(user.get("phone").getAsString(), text(info, R.id.tv_bind_status));
        // The profile shows "已设置" only when shop_address is present and not JSON null; otherwise
        // it shows "未设置".
        assertEquals(user.has("shop_address") && !user.get("shop_address").isJsonNull() ? "已设置" : "未设置", text(info, R.id.tv_address));
    }

    @Test
    public void changeTheAvatarAndTheNickname() throws IOException {
        String name = newUser();
        UserInfoActivity info = userInfo(loggedIn(name, "123456"));
        click(info, R.id.btn_nickname);
        // The nickname button opens an EditNikeNameDialog; it is the latest dialog once the click
        // returns.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof EditNikeNameDialog);
        ((EditText) dialog.findViewById(R.id.edit_name)).setText("新的昵称");
        click(dialog.findViewById(R.id.btn_ok));
        waitUntil(() -> !dialog.isShowing() && text(info, R.id.tv_nickname).equals("新的昵称"));

        // Camera permission is granted first, so the avatar button shows its menu instead of
        // asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(info, R.id.btn_icon);
        // The avatar button shows a popup menu; mch_xiangce is the album entry in it.
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        click(menu.getContentView().findViewById(R.id.mch_xiangce));
        // the album answers with a picture
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A real 40 by 30 red PNG, so the app has a readable image file behind the Uri it gets
        // back.
        File picture = new File(app.getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.RED);
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries a file Uri in its data, as an album's pick result would.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // the crop program answers with its output
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop request names where the cropped picture must be written; the app reads that
        // file when the result arrives.
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File shared = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);   // where the app's file provider points
        // Copies the crop input to the output name in the same folder, doing the crop program's
        // job; only the last path segments are used, so both files are taken to be in that folder.
        Files.copy(new File(shared, crop.intent.getData().getLastPathSegment()).toPath(),
                new File(shared, output.getLastPathSegment()).toPath());
        // The result has no data because the picture is already at the output Uri.
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, null);
        waitToast("上传成功");
        String head = api("center/user", "token", SQLiteDbHelper.getUser().token).getAsJsonObject("data").get("head_icon").getAsString();
        assertTrue(head, head.matches("http://127\\.0\\.0\\.1:\\d+/upload/head_\\d+_\\d+\\.png"));
    }

    @Test
    public void bindAPhone() {
        String name = newUser();
        UserInfoActivity info = userInfo(loggedIn(name, "123456"));
        // A user without a phone sees the not-bound panel, and the same button then opens the
        // binding screen.
        assertEquals(View.VISIBLE, info.findViewById(R.id.layout_noBind).getVisibility());
        click(info, R.id.btn_bindphone);
        PhoneBindingActivity bind = follow(info, PhoneBindingActivity.class);
        waitForAnswers();   // the user's details: binding reads them
        String phone = newPhone();
        type(bind, R.id.edit_phone, phone);
        click(bind, R.id.btn_get_code);
        waitUntil(() -> !bind.findViewById(R.id.btn_get_code).isEnabled());
        // This account has a password, so the binding screen keeps the password fields hidden; a
        // guest sees them, as checked in the binding rules test.
        assertEquals(View.GONE, bind.findViewById(R.id.layout_pass).getVisibility());
        type(bind, R.id.edit_code, smsCode(phone));
        click(bind, R.id.btn_bind);
        waitUntil(bind::isFinishing);
        assertEquals("绑定成功", toast());
        resume(info);
        // The profile reloads on resume and then shows the bound number where the not-bound status
        // was.
        waitUntil(() -> text(info, R.id.tv_bind_status).equals(phone));
    }

    @Test
    public void unbindThePhone() {
        String phone = newPhoneUser();
        UserInfoActivity info = userInfo(loggedIn(phone, "123456"));
        click(info, R.id.btn_bindphone);
        PhoneUnBindingActivity unbind = follow(info, PhoneUnBindingActivity.class);
        // The unbind screen shows the number already bound to the account.
        assertEquals(phone, text(unbind, R.id.tv_phone));
        click(unbind, R.id.btn_get_code);
        waitUntil(() -> !unbind.findViewById(R.id.btn_get_code).isEnabled());
        type(unbind, R.id.edit_code, smsCode(phone));
        click(unbind, R.id.btn_bind);
        waitUntil(unbind::isFinishing);
        assertEquals("解绑成功", toast());
        // After unbinding, the app opens the binding screen so a new number can be bound.
        assertEquals(PhoneBindingActivity.class.getName(), nextStarted(unbind).getComponent().getClassName());
        resume(info);
        waitUntil(() -> info.findViewById(R.id.layout_noBind).getVisibility() == View.VISIBLE);
    }

    @Test
    public void certifyTheRealName() {
        String name = newUser();
        UserInfoActivity info = userInfo(loggedIn(name, "123456"));
        // A user who has not certified shows "未审核".
        assertEquals("未审核", text(info, R.id.tv_authenticate));
        click(info, R.id.btn_authenticate);
        CertificationActivity cert = follow(info, CertificationActivity.class);
        assertEquals(View.VISIBLE, cert.findViewById(R.id.layout_no_certification).getVisibility());
        type(cert, R.id.edit_name, "张三");
        // This number passes every check that the cases in certificationAndAddressCheckTheirFields
        // refuse; changing its last digit to 1 fails the check digit.
        type(cert, R.id.edit_card, "11010519491231002X");
        click(cert, R.id.btn_submit);
        waitUntil(() -> cert.findViewById(R.id.layout_ok_certification).getVisibility() == View.VISIBLE);
        assertEquals("真实姓名：张三", text(cert, R.id.tv_name));
        resume(info);
        // After certification the profile shows "已成年", reloaded when resumed.
        waitUntil(() -> text(info, R.id.tv_authenticate).equals("已成年"));
    }

    @Test
    public void addEditAndDeleteTheShippingAddress() {
        String name = newUser();
        UserInfoActivity info = userInfo(loggedIn(name, "123456"));
        assertEquals("未设置", text(info, R.id.tv_address));
        click(info, R.id.btn_address);
        AddressListActivity list = follow(info, AddressListActivity.class);
        waitUntil(() -> list.findViewById(R.id.btn_add_address).getVisibility() == View.VISIBLE);
        click(list, R.id.btn_add_address);
        AddressEditActivity untouched = follow(list, AddressEditActivity.class);
        // Leaving an untouched form through the back button just finishes it and saves nothing.
        click(untouched, R.id.title_back);
        assertTrue(untouched.isFinishing());
        click(list, R.id.btn_add_address);
        AddressEditActivity edit = follow(list, AddressEditActivity.class);
        type(edit, R.id.edit_name, "李四");
        type(edit, R.id.edit_phone, "13912345678");
        click(edit, R.id.btn_select_address);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming the picker without turning its wheels takes its first choice, which fills the
        // region text below.
        click(viewWithText(picker.getWindow().getDecorView(), "确定"));
        assertEquals("江苏省常州市天宁区", text(edit, R.id.tv_address));
        type(edit, R.id.edit_address, "延陵路1号");
        click(edit, R.id.btn_save);
        waitUntil(edit::isFinishing);

        resume(list);
        RecyclerView rows = list.findViewById(R.id.recy_address);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        // A row joins the picked region and the detail address with no space.
        assertEquals("江苏省常州市天宁区延陵路1号", text(row(rows, 0), R.id.tv_address));
        click(row(rows, 0).findViewById(R.id.btn_edit));
        AddressEditActivity again = follow(list, AddressEditActivity.class);
        assertEquals("李四", ((EditText) again.findViewById(R.id.edit_name)).getText().toString());
        type(again, R.id.edit_address, "延陵路2号");
        click(again, R.id.btn_save);
        waitUntil(again::isFinishing);
        resume(list);
        // The row count and text are both awaited because the list reloads from the server after
        // resume.
        waitUntil(() -> rows.getAdapter().getItemCount() == 1 && text(row(rows, 0), R.id.tv_address).endsWith("2号"));

        click(row(rows, 0).findViewById(R.id.btn_delete));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof PromptDialog);
        // Deleting asks through a PromptDialog; only its OK button sends the delete.
        click(ask.findViewById(R.id.btn_ok));
        // With no address left the list shows its empty layout.
        waitUntil(() -> list.findViewById(R.id.layout_nodata).getVisibility() == View.VISIBLE);
        resume(info);
        waitUntil(() -> text(info, R.id.tv_address).equals("未设置"));
    }

    @Test
    public void theInviteCodeDialogAsksToConfirm() {
        UserInfoActivity info = userInfo(loggedIn("tester1", "123456"));
        // With no invite code the profile shows the label "邀请码" itself.
        assertEquals("邀请码", text(info, R.id.tv_yaoqingcode));
        click(info, R.id.btn_yaoqingcode);
        Dialog enter = ShadowDialog.getLatestDialog();
        assertTrue(enter instanceof EditYaoqingCodeDialog);
        assertEquals("请输入邀请码", text(enter, R.id.editdialog_title));
        // OK with the field left empty still goes on to a confirm dialog rather than refusing.
        click(enter.findViewById(R.id.btn_ok));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof TongyongDialog);
        assertEquals("取消", text(confirm, R.id.btn_cancel));
        assertEquals("确定", text(confirm, R.id.btn_look));
        click(confirm.findViewById(R.id.btn_look));
        // Confirming only shows a toast and closes the dialog; the test checks nothing on the
        // server.
        assertEquals("点击提交了邀请码", toast());
        assertFalse(confirm.isShowing());
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void loginChecksItsFieldsAndShowsTheServersRefusal() {
        LoginActivity login = loginScreen(openMain());
        // Each row is account, password and the toast expected: the first three are refused by the
        // screen's own checks, the last two reach the server, with a well-formed but wrong
        // password and an unknown account.
        String[][] cases = {
                {"", "123456", "请输入账号"},
                {"tester1", "", "请输入密码"},
                {"tester1", "12345", "密码为6-15位字母或数字组合"},
                {"tester1", "1234567", "密码错误"},
                {"nosuchuser9", "123456", "账号不存在"},
        };
        for (String[] c : cases) {
            // Clears toasts from the previous case, so waitToast can match only this case's
            // message.
            ShadowToast.reset();
            type(login, R.id.edit_account, c[0]);
            type(login, R.id.edit_pass, c[1]);
            click(login, R.id.btn_login);
            waitToast(c[2]);
        }
        // No case logs anyone in, and the login screen stays open after every refusal.
        assertNull(SQLiteDbHelper.getUser());
        assertFalse(login.isFinishing());
    }

    @Test
    public void phoneRegistrationChecksNumberPasswordAndAgreement() {
        MainActivity main = openMain();
        click(myPage(main).findViewById(R.id.btn_regist));
        RegisterActivity reg = follow(main, RegisterActivity.class);
        // A ten-digit number starting with 2 is refused before any code is sent.
        type(reg, R.id.edit_phone, "2345678901");
        click(reg, R.id.btn_send_code);
        assertEquals("手机号码不正确", toast());
        type(reg, R.id.edit_phone, newPhone());
        // The code is never checked here because the password and agreement checks refuse the form
        // first.
        type(reg, R.id.edit_code, "123456");
        type(reg, R.id.edit_pass, "abc12");
        click(reg, R.id.btn_register);
        assertEquals("密码为6-15位字母或数字组合", toast());
        type(reg, R.id.edit_pass, "abc123");
        // The agreement starts ticked, so one click unticks it.
        click(reg, R.id.btn_agree);                                // untick the agreement
        click(reg, R.id.btn_register);
        assertEquals("请阅读并同意注册协议", toast());
        assertNull(SQLiteDbHelper.getUser());
        assertFalse(reg.isFinishing());
    }

    @Test
    public void accountRegistrationRefusesBadNamesMismatchedPasswordsAndTakenNames() {
        MainActivity main = openMain();
        click(myPage(main).findViewById(R.id.btn_regist));
        RegisterActivity reg = follow(main, RegisterActivity.class);
        click(reg, R.id.btn_average_register);
        // Rows are account, password, repeat and expected toast: a name starting with a digit, a
        // 3-character name, different passwords, a 3-character password, and tester1, which
        // already exists on the server.
        String[][] cases = {
                {"1abcdef", "abc123", "abc123", "账号为6-15位字母或数字组合"},
                {"abc", "abc123", "abc123", "账号为6-15位字母或数字组合"},
                {newName(), "abc123", "abc124", "两次输入密码不一致"},
                {newName(), "abc", "abc", "密码格式不正确"},
                {"tester1", "abc123", "abc123", "账号已存在"},
        };
        for (String[] c : cases) {
            ShadowToast.reset();
            type(reg, R.id.edit_account, c[0]);
            type(reg, R.id.edit_general_pass, c[1]);
            type(reg, R.id.edit_again_pass, c[2]);
            click(reg, R.id.btn_register);
            waitToast(c[3]);
        }
        assertNull(SQLiteDbHelper.getUser());
    }

    @Test
    public void passwordChangeAndResetCheckTheirFields() {
        String phone = newPhoneUser();
        MainActivity main = loggedIn(phone, "123456");
        UserInfoActivity info = userInfo(main);
        click(info, R.id.btn_chagePass);
        ChangePassActivity change = follow(info, ChangePassActivity.class);
        // Rows are old, new, repeat and expected toast; the first three fail the screen's checks,
        // and the last has valid formats but an old password the server refuses.
        String[][] cases = {
                {"123456", "654321", "654322", "两次密码不一致"},
                {"123456", "6543", "6543", "新密码格式不正确"},
                {"12345", "654321", "654321", "旧密码格式不正确"},
                {"999999", "654321", "654321", "原密码错误"},
        };
        for (String[] c : cases) {
            ShadowToast.reset();
            type(change, R.id.edit_old_pass, c[0]);
            type(change, R.id.edit_new_pass, c[1]);
            type(change, R.id.edit_new_pass_confirm, c[2]);
            click(change, R.id.btn_chagePass);
            waitToast(c[3]);
        }
        assertFalse(change.isFinishing());

        // reset: the screen's own checks, then a wrong code leaves the password as it was (the screen only logs the refusal)
        click(info, R.id.userinfo_changepsd);
        ForgetPassActivity forget = follow(info, ForgetPassActivity.class);
        // Ten digits, one short of a phone number, refused before sending.
        type(forget, R.id.edit_phone, "1380013800");
        click(forget, R.id.btn_send_code);
        assertEquals("手机号码不正确", toast());
        type(forget, R.id.edit_phone, phone);
        type(forget, R.id.edit_code, "123456");
        type(forget, R.id.edit_pass, "12345");
        click(forget, R.id.btn_ok_chage);
        assertEquals("密码为6-15位字母或数字组合", toast());
        click(forget, R.id.btn_send_code);
        waitUntil(() -> smsCode(phone) != null && !forget.findViewById(R.id.btn_send_code).isEnabled());
        // Picks a code sure to differ from the real one: "111111" if the server issued "000000",
        // else "000000".
        type(forget, R.id.edit_code, "000000".equals(smsCode(phone)) ? "111111" : "000000");
        type(forget, R.id.edit_pass, "newpass1");
        click(forget, R.id.btn_ok_chage);
        // This refusal reaches no toast; the screen only logs the server's message under the tag
        // "找回密码失败".
        waitUntil(() -> logs("找回密码失败").contains("验证码错误"));
        assertFalse(forget.isFinishing());
        // The old password still works, so the wrong code changed nothing on the server.
        assertEquals(200, api("user/login", "account", phone, "password", "123456").get("code").getAsInt());
    }

    @Test
    public void anExpiredTokenLogsTheUserOut() {
        // on the my page
        String name = newUser();
        MainActivity main = loggedIn(name, "123456");
        View my = myPage(main);
        waitUntil(() -> my.findViewById(R.id.layout_login_ok).getVisibility() == View.VISIBLE);
        // Sets the password again on the server, which stops the token the app holds, with no
        // change to the app's own state.
        expire(name);
        backToMain();
        // The my page finds the token refused when it reloads, then clears the user.
        waitToast("登录已失效，请重新登录");
        assertNull(SQLiteDbHelper.getUser());

        // on the profile: the saved account goes too and the screen closes
        logInOn(loginScreen(main), name, "123456");
        backToMain();
        UserInfoActivity info = userInfo(main);
        expire(name);
        resume(info);
        waitUntil(info::isFinishing);
        // The profile's message names the account whose data expired.
        assertTrue(ShadowToast.showedToast("账号:" + name + "的数据已过期，请重新登录"));
        assertNull(SQLiteDbHelper.getUser());
        // Unlike the my page, the profile also removes the account from the saved list.
        assertFalse(savedNames().contains(name));
        backToMain();
        assertEquals(View.VISIBLE, myPage(main).findViewById(R.id.layout_login_on).getVisibility());
    }

    @Test
    public void phoneBindingChecksNumberCodeAndTheGuestsPassword() {
        // A guest account made directly through the API, which answers with the account and its
        // generated password.
        JsonObject guest = api("user/ykRegister").getAsJsonObject("data");
        String account = guest.get("account").getAsString();
        UserInfoActivity info = userInfo(loggedIn(account, guest.get("password").getAsString()));
        click(info, R.id.btn_bindphone);
        PhoneBindingActivity bind = follow(info, PhoneBindingActivity.class);
        // a guest sets a password while binding
        waitUntil(() -> bind.findViewById(R.id.layout_pass).getVisibility() == View.VISIBLE);
        type(bind, R.id.edit_phone, "1234");
        click(bind, R.id.btn_get_code);
        assertEquals("手机号码不正确", toast());
        type(bind, R.id.edit_phone, "13800138000");                // tester1's
        click(bind, R.id.btn_get_code);
        waitToast("该手机号已被其他账号绑定");

        String phone = newPhone();
        type(bind, R.id.edit_phone, phone);
        click(bind, R.id.btn_get_code);
        waitUntil(() -> smsCode(phone) != null);
        type(bind, R.id.edit_code, smsCode(phone));
        // Rows are new password, repeat and expected toast: empty, 3 characters, and different
        // values.
        String[][] cases = {{"", "", "请输入密码"}, {"abc", "abc", "密码格式不正确"}, {"abc123", "abc124", "两次密码不一致"}};
        for (String[] c : cases) {
            type(bind, R.id.edit_new_pass, c[0]);
            type(bind, R.id.edit_new_pass_confirm, c[1]);
            click(bind, R.id.btn_bind);
            assertEquals(c[2], toast());
        }
        // The loop left "abc124" in the repeat field; this makes both fields match before the code
        // is tested.
        type(bind, R.id.edit_new_pass_confirm, "abc123");
        // Same choice as in the reset test: a code sure to differ from the one issued.
        type(bind, R.id.edit_code, "000000".equals(smsCode(phone)) ? "111111" : "000000");
        click(bind, R.id.btn_bind);
        waitToast("验证码错误");
        type(bind, R.id.edit_code, smsCode(phone));
        click(bind, R.id.btn_bind);
        waitUntil(bind::isFinishing);
        // The new phone logs in with the password set while binding, so the binding also gave the
        // guest that password.
        assertEquals(200, api("user/login", "account", phone, "password", "abc123").get("code").getAsInt());
    }

    @Test
    public void certificationAndAddressCheckTheirFields() {
        UserInfoActivity info = userInfo(loggedIn(newUser(), "123456"));
        click(info, R.id.btn_authenticate);
        CertificationActivity cert = follow(info, CertificationActivity.class);
        // Rows are name, ID number and expected toast: a one-character name, an empty number, a
        // 13-digit number, and 18 digits with a wrong last digit.
        String[][] certCases = {{"张", "11010519491231002X", "请输入正确的姓名"}, {"张三", "", "请输入身份证号"},
                {"张三", "1101051949123", "请输入正确的身份证号"}, {"张三", "110105194912310021", "身份证号码不正确"}};   // the last: check digit
        for (String[] c : certCases) {
            type(cert, R.id.edit_name, c[0]);
            type(cert, R.id.edit_card, c[1]);
            click(cert, R.id.btn_submit);
            waitToast(c[2]);
        }
        assertEquals(View.VISIBLE, cert.findViewById(R.id.layout_no_certification).getVisibility());

        click(info, R.id.btn_address);
        AddressListActivity list = follow(info, AddressListActivity.class);
        waitUntil(() -> list.findViewById(R.id.btn_add_address).getVisibility() == View.VISIBLE);
        click(list, R.id.btn_add_address);
        AddressEditActivity edit = follow(list, AddressEditActivity.class);
        // Rows are receiver, phone and expected toast: a one-character name, a ten-digit phone,
        // then valid fields with no region picked.
        String[][] addressCases = {{"李", "13912345678", "收货人姓名应为2-25个字符"}, {"李四", "1391234567", "手机号码不正确"},
                {"李四", "13912345678", "请选择所在地址"}};
        for (String[] c : addressCases) {
            type(edit, R.id.edit_name, c[0]);
            type(edit, R.id.edit_phone, c[1]);
            click(edit, R.id.btn_save);
            assertEquals(c[2], toast());
        }
        // With the region picked, the empty detail address is the only check left to refuse the
        // form.
        click(edit, R.id.btn_select_address);
        click(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(edit, R.id.btn_save);
        assertEquals("请输入详细地址", toast());
        assertFalse(edit.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** The launcher, the consent sheet, then MainActivity. */
    private MainActivity openMain() {
        // Assigns the field and returns it, so backToMain later resumes this same activity.
        return main = startApp();
    }

    /** MainActivity with the user logged in through the my page's login button. */
    private MainActivity loggedIn(String account, String password) {
        MainActivity main = openMain();
        // Logs in on the login screen opened from the my page, then returns to main so the my page
        // reloads for the user.
        logInOn(loginScreen(main), account, password);
        backToMain();
        return main;
    }

    /** The login gate of the my page. */
    private LoginActivity loginScreen(MainActivity main) {
        // The login button lives on the my page only while no user is logged in.
        click(myPage(main).findViewById(R.id.btn_login));
        return follow(main, LoginActivity.class);
    }

    /** The profile, from the my page's edit button, once it has loaded. */
    private UserInfoActivity userInfo(MainActivity main) {
        View my = myPage(main);
        // The edit button is inside the logged-in panel, so the panel must be showing first.
        waitUntil(() -> my.findViewById(R.id.layout_login_ok).getVisibility() == View.VISIBLE);
        click(my.findViewById(R.id.btn_edit));
        UserInfoActivity info = follow(main, UserInfoActivity.class);
        // The profile has loaded once its account text matches the stored user.
        waitUntil(() -> text(info, R.id.tv_account).equals(SQLiteDbHelper.getUser().account));
        return info;
    }

    private void backToMain() {
        // main is null until openMain has run, so every test calls openMain (directly or through
        // loggedIn) before this.
        resume(main);
    }

    /**
     * Sets the text directly, with no key events, so screens that react only to typing do not see
     * it.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static List<String> logs(String tag) {
        // Only the message text of each entry logged under the tag, in the order logged.
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private static List<String> savedNames() {
        List<String> names = new ArrayList<>();
        // Names in the order queryUserSave gives, which the tests compare against the order
        // accounts were saved in.
        for (DBUserSave s : SQLiteDbHelper.queryUserSave()) {
            names.add(s.name);
        }
        return names;
    }

    // ------------------------------------------------------------------ state made on the stand-in for a test

    private static String newPhone() {
        // "15" plus nine zero-padded digits: nextInt gives 0 to 999999999, so 42 becomes
        // "15000000042", always 11 digits.
        return "15" + String.format("%09d", RND.nextInt(1000000000));
    }

    /** A fresh account registered by phone, password 123456. */
    private static String newPhoneUser() {
        String phone = newPhone();
        // Asks the server to issue a code with type "1", then registers with that code through the
        // API, without using the app's screens.
        api("user/sendSms", "phone", phone, "type", "1");
        assertEquals(200, api("user/phoneRegister", "account", phone, "password", "123456", "code", smsCode(phone)).get("code").getAsInt());
        return phone;
    }

    /** The account's password is changed elsewhere: every token the app holds for it stops working. */
    private static void expire(String account) {
        // Logs in with 123456, so this works only for accounts that still have that password.
        String token = api("user/login", "account", account, "password", "123456").getAsJsonObject("data").get("token").getAsString();
        // Sets the same password again: the password stays 123456, and any token issued before
        // this call stops working.
        assertEquals(200, api("center/modPassword", "token", token, "oldpwd", "123456", "newpwd", "123456", "nnewpwd", "123456")
                .get("code").getAsInt());
    }
}
