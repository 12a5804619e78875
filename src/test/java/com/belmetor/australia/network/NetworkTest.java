/*
 * Tests of the app's shared network handling. An expired session during the bind request clears
 * the stored login and starts the login screen. A stopped server makes the login request show the
 * network toast and close its progress dialog. A reply that is not JSON reaches the callback's
 * onFailed.
 */
package com.belmetor.australia.network;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.belmetor.australia.AppTest;
import com.belmetor.australia.R;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.login.activity.bind.BindActivity;
import com.belmetor.australia.login.activity.login.LoginActivity;
import com.belmetor.australia.network.callback.JsonCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.concurrent.Callable;

import okhttp3.Call;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class NetworkTest extends AppTest {

    @Test
    public void expiredSessionClearsTheLoginAndOpensLogin() throws Exception {
        // Stores a login first so the check below can see each value reset: token to "", uid 7 to
        // -1 and indent "1" to "2".
        SharePerSetting.saveToken("expired-token");
        SharePerSetting.saveUid(7);
        SharePerSetting.saveIndent("1");
        Intent intent = new Intent().putExtra("token", "expired-token").putExtra("uid", 7);
        BindActivity bind = Robolectric.buildActivity(BindActivity.class, intent).setup().get();
        View root = bind.getWindow().getDecorView();
        type(root, R.id.etPhone, "13900000005");
        type(root, R.id.etCode, "123456");
        click(root, R.id.tvBind);

        final Application app = RuntimeEnvironment.getApplication();
        // The wait watches the application's started activities, where the start of the login
        // screen is recorded.
        waitFor("login screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next = shadowOf(app).peekNextStartedActivity();
                return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
            }
        });
        assertEquals("", SharePerSetting.getToken());
        assertEquals(-1, SharePerSetting.getUid());
        assertEquals("2", SharePerSetting.getIndent());
    }

    @Test
    public void failedRequestToastsAndReachesOnFailed() throws Exception {
        // The port is read before stopping so that finally can restart the server on the same URL
        // the app uses, for the tests that follow.
        int port = new URL(server.url()).getPort();
        server.stop();
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            View root = login.getWindow().getDecorView();
            type(root, R.id.etUname, "13800000006");
            type(root, R.id.etPwd, "secret6");
            click(root, R.id.tvLogin);

            waitForToast("当前网络状况不好,请稍后再试");
            // LoginActivity's onFailed path hands a null entity on, which closes the dialog.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(login.isFinishing());
        } finally {
            server = new StubServer(port);
            server.start();
        }
    }

    @Test
    public void aReplyThatIsNotJsonReachesOnFailed() throws Exception {
        // A one-element array lets the anonymous callback set the flag that waitFor reads.
        final boolean[] failed = {false};
        // The invite page of a new user is the target, a reply the test expects not to be JSON.
        String page = server.url() + "/invite/" + store().addUser("86", "13800000007", "secret", false).id;
        HttpUtil.doPost(page, new IParams(), new BaseEntitiy(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                failed[0] = true;
            }

            @Override
            public void onResponse(IEntity response, int id) {
            }
        });
        waitFor("onFailed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return failed[0];
            }
        });
    }
}
