/*
 * Drives a WeChat login that comes back without a phone, end to end. The login screen starts in
 * phone mode, its WeChat entry leads through WXEntryActivity to a second LoginAty in bind mode,
 * and the test fills a phone there, accepts the tips link, submits and types the SMS code from the
 * test server. It then waits for a stored token, expects the home screen and asks the server
 * whether the user now carries the WeChat union id.
 */
package com.talveza.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talveza.AppTest;
import com.talveza.R;
import com.talveza.constent.Constent;
import com.talveza.utils.StringUtils;
import com.talveza.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A WeChat login without a phone goes to the phone login in bind mode, which binds the WeChat account to the phone. */
public class WechatBindPhoneTest extends AppTest {

    @Test
    public void wechatLoginBindsPhone() throws Exception {
        String phone = "13700137000";
        LoginAty login = launch(LoginAty.class, new Intent(RuntimeEnvironment.getApplication(), LoginAty.class)
                .putExtra("mode", LoginAty.LoginMode.PHONE_LOGIN).putExtra("phone", ""));
        click(login.findViewById(R.id.ll_wechat));
        next(WXEntryActivity.class);
        LoginAty bind = next(LoginAty.class);
        // The second login screen is the bind form, so its WeChat entry must be hidden.
        assertEquals(View.GONE, bind.findViewById(R.id.ll_v_wechat).getVisibility());
        ((EditText) bind.findViewById(R.id.et_phone)).setText(phone);
        // The tips text must start with a ClickableSpan, or the [0] index below throws; calling
        // its onClick stands in for a tap on that part of the text.
        TextView tips = bind.findViewById(R.id.tv_tips);
        ((Spanned) tips.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(tips);
        click(bind.findViewById(R.id.btn_commit));
        // The code screen's ccv group holds the code input as its second child;
        // server.smsCode(phone) gives the code the test server issued for this number.
        LoginCodeAty code = next(LoginCodeAty.class);
        ((EditText) ((ViewGroup) code.findViewById(R.id.ccv)).getChildAt(1)).setText(server.smsCode(phone));
        // Login finishes asynchronously, so the test polls until Constent holds a non-empty token
        // before expecting the home screen.
        waitFor("logged in", () -> !StringUtils.isEmpt(Constent.getToken()));
        next(HomeAty.class);
        // Reading the user back from the server proves the bind was stored there, not only shown
        // in the app.
        assertEquals("wxu_wxuser1", call("GET", "api/user/getUserInfo/" + Constent.getUserId(), null).get("wxUnionId").getAsString());
    }
}
