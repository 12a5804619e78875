/*
 * Drives the login, registration, password reset, calling-code picker and third-party sign-in
 * screens against the stub store. Each test types into fields by id and clicks, then checks
 * toasts, the status text and whether the activity is finishing. It also checks what
 * SharePerSetting holds afterwards: token, uid, indent and the third-login flag. SMS codes are
 * read with printedSmsCode for the same calling code and phone, so tvSend is tapped and its toast
 * awaited first. Screens hand off through Intents captured from the shadow activity, which are
 * then used to build the next screen.
 */
package com.belmetor.australia.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belmetor.australia.AppTest;
import com.belmetor.australia.R;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.login.activity.bind.BindActivity;
import com.belmetor.australia.login.activity.find.FindActivity;
import com.belmetor.australia.login.activity.login.LoginActivity;
import com.belmetor.australia.login.activity.phonecode.PhoneCodeActivity;
import com.belmetor.australia.login.activity.regist.RegistActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    @Test
    public void guideLogsInWithPhoneAndPassword() throws Exception {
        Store.User guide = store().addUser("86", "13800000001", "secret1", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = login.getWindow().getDecorView();

        // Only the phone is typed first, so the empty password is rejected with a toast and the
        // activity stays open.
        type(root, R.id.etUname, "13800000001");
        click(root, R.id.tvLogin);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        type(root, R.id.etPwd, "secret1");
        click(root, R.id.tvLogin);
        // Success shows as the activity finishing; afterwards a token is stored, the uid is the
        // guide's id, and indent reads "1" for this account.
        waitFor("login", finishing(login));
        assertFalse(SharePerSetting.getToken().isEmpty());
        assertEquals(guide.id, SharePerSetting.getUid());
        assertEquals("1", SharePerSetting.getIndent());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        store().addUser("86", "13800000009", "secret9", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = login.getWindow().getDecorView();
        type(root, R.id.etUname, "13800000009");
        // The phone exists but the password does not match, so the server's message lands in
        // tvStatus and no token is saved.
        type(root, R.id.etPwd, "wrong-one");
        click(root, R.id.tvLogin);
        final TextView status = (TextView) root.findViewById(R.id.tvStatus);
        waitFor("message", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return status.getText().length() > 0;
            }
        });
        assertEquals("手机号或密码错误", status.getText().toString());
        assertTrue(SharePerSetting.getToken().isEmpty());
    }

    @Test
    public void registersWithThePrintedSmsCode() throws Exception {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        View root = regist.getWindow().getDecorView();
        type(root, R.id.etUname, "13800000002");
        click(root, R.id.tvSend);
        waitForToast("验证码已发送");

        type(root, R.id.etCode, printedSmsCode("86", "13800000002"));
        type(root, R.id.etPwd, "secret2");
        // secret2 and secret3 differ, so registration is refused with a toast and the screen stays
        // open.
        type(root, R.id.etConfirm, "secret3");
        click(root, R.id.tvRegist);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        type(root, R.id.etConfirm, "secret2");
        click(root, R.id.tvRegist);
        // On success the store holds a user for 86/13800000002, and that user becomes the saved
        // uid with a token.
        waitFor("register", finishing(regist));
        Store.User user = store().userByPhone("86", "13800000002");
        assertNotNull(user);
        assertEquals(user.id, SharePerSetting.getUid());
        assertFalse(SharePerSetting.getToken().isEmpty());
    }

    @Test
    public void resetsAForgottenPassword() throws Exception {
        Store.User user = store().addUser("86", "13800000003", "old-secret", false);
        // A token is saved first so the test can show that a successful reset clears it.
        SharePerSetting.saveToken("some-token");
        Intent intent = new Intent().putExtra("title", "忘记密码");
        FindActivity find = Robolectric.buildActivity(FindActivity.class, intent).setup().get();
        View root = find.getWindow().getDecorView();
        assertEquals("忘记密码", ((TextView) root.findViewById(R.id.title_tv)).getText().toString());

        type(root, R.id.etUname, "13800000003");
        click(root, R.id.tvSend);
        waitForToast("验证码已发送");
        type(root, R.id.etCode, printedSmsCode("86", "13800000003"));
        type(root, R.id.etPwd, "new-secret");
        type(root, R.id.etConfirm, "new-secret");
        // The submit button here is tvLogin; the reset must change the password on the same User
        // object the store holds.
        click(root, R.id.tvLogin);
        waitFor("reset", finishing(find));
        assertEquals("new-secret", user.password);
        assertTrue(SharePerSetting.getToken().isEmpty());
    }

    @Test
    public void picksACallingCodeForTheLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.getWindow().getDecorView(), R.id.tvPhoneCode);
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(PhoneCodeActivity.class.getName(), started.intent.getComponent().getClassName());
        // The picker is started for a result with request code 16, and the same intent and code
        // are replayed to the login screen below.
        assertEquals(16, started.requestCode);

        PhoneCodeActivity picker = Robolectric.buildActivity(PhoneCodeActivity.class, started.intent).setup().get();
        click(picker.getWindow().getDecorView(), R.id.rlAustra);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());

        // The picker's result Intent is handed back manually; choosing rlAustra must set the
        // login's calling code to +61.
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("+61", ((TextView) login.findViewById(R.id.tvPhoneCode)).getText().toString());
    }

    @Test
    public void qqSignInLeadsToBindingAPhone() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The ivQQ tap must finish login and start BindActivity, whose uid extra names a store
        // user with a "qq:" identity, and must set the third-login flag.
        click(login.getWindow().getDecorView(), R.id.ivQQ);
        waitFor("QQ sign-in", finishing(login));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(BindActivity.class.getName(), next.getComponent().getClassName());
        Store.User qqUser = store().userById(next.getIntExtra("uid", -1));
        assertTrue(qqUser.identity.startsWith("qq:"));
        assertTrue(SharePerSetting.isThirdLogin());

        // The same Intent builds the bind screen, so its uid and token extras carry over.
        BindActivity bind = Robolectric.buildActivity(BindActivity.class, next).setup().get();
        View root = bind.getWindow().getDecorView();
        type(root, R.id.etPhone, "13900000004");
        click(root, R.id.tvSend);
        waitForToast("验证码已发送");
        type(root, R.id.etCode, printedSmsCode("86", "13900000004"));
        click(root, R.id.tvBind);
        waitFor("bind", finishing(bind));
        // Binding must write the phone on the signed-in user and save the token that came in the
        // Intent extra.
        assertEquals("13900000004", qqUser.phone);
        assertEquals(qqUser.id, SharePerSetting.getUid());
        assertEquals(next.getStringExtra("token"), SharePerSetting.getToken());
    }

    @Test
    public void weChatSignInNeedsTheWeChatApp() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The test expects the ivWeiChat tap to end at a toast, with no sign-in started and login
        // left open.
        click(login.getWindow().getDecorView(), R.id.ivWeiChat);
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }
}
