package com.allevo.clicker.ad.vip;

import static com.cyvonor.pay_center.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allevo.clicker.R;
import com.allevo.clicker.activities.FeedbackActivity;
import com.allevo.clicker.activities.FunctionSettingActivity;
import com.allevo.clicker.ad.SplashActivity;
import com.cyvonor.pay_center.ServiceController;
import com.cyvonor.pay_center.StandInServer;
import com.cyvonor.pay_center.UserController;
import com.cyvonor.pay_center.model.UserInfo;
import com.cyvonor.pay_center.model.UserInfoKt;
import com.syvovan.socialgo.core.SocialGo;
import com.syvovan.socialgo.wechat.uikit.WxActionActivity;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/** The jobs that talk to the app's server, against the stand-in (VIP, login, feedback, the WeChat pay answer, cancel account). */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
    /**
     * Eleven digits. smsCode looks codes up by this exact string, so every login in the class uses
     * it.
     */
    private static final String PHONE = "13800138000";

    @Rule
    public StandInServer server = new StandInServer();

    @Before
    public void agreeToStart() {
        // as the first start's consent popup does on agree: SDKs and the pay center set up
        Robolectric.buildActivity(SplashActivity.class).setup().get().init();
    }

    @Test
    public void loginRefusesAWrongCodeThenLogsInAndAReopenedScreenOnlyResumesTheCountdown() {
        LoginActivity login = openLogin();
        String code = server.smsCode(PHONE);
        // Builds a code that cannot equal a four-digit real one: the real code plus one, wrapped
        // at 10000 and zero-padded, so 0042 gives 0043 and 9999 gives 0000.
        enterCode(login, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refused code must leave no user stored.
        assertNull(UserController.INSTANCE.getUserData());

        enterCode(login, code);
        await(login::isFinishing);
        UserInfo user = UserController.INSTANCE.getUserData();
        assertEquals(PHONE, user.getUserPhone());
        assertFalse(user.getToken().isEmpty());
        assertFalse(UserInfoKt.isVip(user));

        // Unlike openLogin, this does not clear LoginActivity.Companion lastTime, so the new
        // screen picks up the running countdown and shows text such as 57s on the get-code button.
        Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        await(() -> ((TextView) again.findViewById(R.id.btn_get_code)).getText().toString().matches("\\d+s"));
    }

    @Test
    public void aSecondLoginTapLeavesNoLoadingDialogBehind() {
        LoginActivity login = openLogin();
        // Counts dialogs shown earlier so that only this test's dialogs are checked.
        int before = ShadowDialog.getShownDialogs().size();
        enterCode(login, server.smsCode(PHONE));
        login.findViewById(R.id.btn_login).performClick();
        await(login::isFinishing);
        List<Dialog> loading = ShadowDialog.getShownDialogs();
        // One loading dialog per login tap, from enterCode and from the extra tap, and each must
        // be dismissed once the screen finishes.
        assertEquals(before + 2, loading.size());
        for (Dialog dialog : loading.subList(before, loading.size())) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void aSuccessfulReplyWithAnEmptyBodyPassesTheHeaderInterceptor() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", exchange -> {
            // A length of -1 makes the JDK server send no body at all, the case the interceptor
            // has to pass through.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        empty.start();
        try {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ServiceController.HeaderInterceptor()).build();
            Request request = new Request.Builder().url("http://127.0.0.1:" + empty.getAddress().getPort() + "/").build();
            try (Response response = client.newCall(request).execute()) {
                assertEquals(200, response.code());
            }
        } finally {
            empty.stop(0);
        }
    }

    @Test
    public void getCodeWhileTheServerIsDownCanBeTriedAgain() throws Exception {
        server.stop();
        LoginActivity login = openLogin();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        server.start();
        // The second tap must reach the restarted server, which then logs a code for the phone.
        login.findViewById(R.id.btn_get_code).performClick();
        assertNotNull(server.smsCode(PHONE));
    }

    @Test
    public void vipListsProductsAsksForLoginOrdersUnpaidAndLogsOut() throws Exception {
        int listed = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/server/products.json")), "UTF-8")).length();
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        RecyclerView products = vip.findViewById(R.id.rvProducts);
        await(() -> products.getAdapter().getItemCount() == listed);
        // Without a logged-in user, the order tap opens LoginActivity instead of ordering.
        order(products);
        assertEquals(LoginActivity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());

        logIn();
        TextView user = vip.findViewById(R.id.tvUser);
        // The user line ends with the phone's last four digits, 8000 for this number, once the
        // screen picks up the new login.
        await(() -> user.getText().toString().endsWith(PHONE.substring(7)));
        order(products);
        // Ordering while logged in ends with the unpaid toast because no payment is made, and the
        // user stays non-VIP.
        await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserInfoKt.isVip(UserController.INSTANCE.getUserData()));

        // Logout resets the user line to its logged-out label and clears the stored user.
        vip.findViewById(R.id.tvLogout).performClick();
        await(() -> "登陆/注册".equals(user.getText().toString()));
        assertNull(UserController.INSTANCE.getUserData());
    }

    @Test
    public void wxActionActivityHandsWeChatsAnswerToTheWaitingOrder() {
        logIn();
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        RecyclerView products = vip.findViewById(R.id.rvProducts);
        await(() -> products.getAdapter().getItemCount() > 0);
        vip.findViewById(R.id.type2).performClick();
        // The SocialGo singleton keeps this flag across tests, so finally turns it off again.
        SocialGo.INSTANCE.setPayAppForTest(true);
        try {
            order(products);
            // WeChat answers through WxActionActivity; an answer before the order waits is dropped
            await(() -> {
                BaseResp paid = new BaseResp();
                paid.errCode = BaseResp.ErrCode.ERR_OK;
                // Each pass sends a fresh OK answer through a new WxActionActivity and idles the
                // looper. Answers sent before the order waits are dropped, so the loop repeats
                // until the loading dialog closes.
                Robolectric.buildActivity(WxActionActivity.class).setup().get().onResp(paid);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return !ShadowDialog.getLatestDialog().isShowing();
            });
        } finally {
            SocialGo.INSTANCE.setPayAppForTest(false);
        }
        // A taken payment shows no toast, unlike the unpaid case above.
        assertNull(ShadowToast.getTextOfLatestToast());
        // the server, not the pay answer, makes a user VIP
        assertFalse(UserInfoKt.isVip(UserController.INSTANCE.getUserData()));
    }

    @Test
    public void feedbackRefusesAnEmptyTextThenSendsIt() {
        logIn();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The empty-text check answers at once, without the server, so no await is needed.
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入反馈内容~", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.feedbackInput)).setText("连点到第三个目标就停了");
        feedback.findViewById(R.id.btnSubmit).performClick();
        await(feedback::isFinishing);
        // The screen finishes only after the server's reply is handled.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("反馈成功"));
    }

    @Test
    public void cancelAccountCardRemovesTheUser() {
        // The id is kept to show that a later login with the same phone gets a new account.
        int id = logIn().getUserId();
        View card = cancelAccount();
        // The card hides once the account is gone.
        await(() -> card.getVisibility() == View.GONE);
        assertNull(UserController.INSTANCE.getUserData());
        assertNotEquals(id, logIn().getUserId());
    }

    @Test
    public void aCode800FromTheServerLogsTheUserOut() throws Exception {
        logIn();
        // Restarting the process drops the tokens it issued, so the stored token is refused with
        // code 800.
        server.stop();
        server.start(); // it knows the token no more
        View card = cancelAccount(); // whose failure leaves the user as is
        await(() -> card.getVisibility() == View.GONE);
        // The user is cleared by the handling of the 800 reply, not by the cancel itself.
        assertNull(UserController.INSTANCE.getUserData());
    }

    private LoginActivity openLogin() {
        // Clears the companion's lastTime so each opened screen starts with no countdown running.
        LoginActivity.Companion.setLastTime(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_input)).setText(PHONE);
        // Ticks ivCheck, then taps get code, which makes the server log a code for PHONE for
        // smsCode to read.
        login.findViewById(R.id.ivCheck).performClick();
        login.findViewById(R.id.btn_get_code).performClick();
        return login;
    }

    private static void enterCode(LoginActivity login, String code) {
        ((EditText) login.findViewById(R.id.code_input)).setText(code);
        login.findViewById(R.id.btn_login).performClick();
    }

    private UserInfo logIn() {
        LoginActivity login = openLogin();
        enterCode(login, server.smsCode(PHONE));
        // A finished login screen means the reply was handled and UserController holds the user.
        await(login::isFinishing);
        return UserController.INSTANCE.getUserData();
    }

    private static void order(RecyclerView products) {
        VipProductAdapter adapter = (VipProductAdapter) products.getAdapter();
        // Builds and binds row 0 by hand with view type 0, so its order button carries the first
        // product's click handler whether or not the RecyclerView has laid out any children.
        VipProductAdapter.MyViewHolder row = adapter.createViewHolder(products, 0);
        adapter.bindViewHolder(row, 0);
        row.getBtnOrder().performClick();
    }

    private static View cancelAccount() {
        FunctionSettingActivity hub = Robolectric.buildActivity(FunctionSettingActivity.class).setup().get();
        View card = hub.findViewById(R.id.cancelAccount);
        // The card must be visible before the tap; both callers log in first.
        assertEquals(View.VISIBLE, card.getVisibility());
        card.performClick();
        // Confirms in the dialog that the card opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        return card;
    }
}
