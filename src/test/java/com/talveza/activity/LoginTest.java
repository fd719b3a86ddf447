/*
 * Starts from StartPageAty with its stored first-open and privacy flags preset and the
 * stub.sim.phone property emptied, so one-tap login fails and LoginAty opens instead. The login
 * button is refused with a toast until the agreement span in tv_tips is tapped. LoginCodeAty then
 * takes a code: a wrong one brings a TipsDialog with the server's message, and the right one
 * reaches HomeAty. Finally the server's user record shows the new phone.
 */
package com.talveza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talveza.AppTest;
import com.talveza.R;
import com.talveza.dialog.TipsDialog;
import com.talveza.utils.SharedUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Without a one-tap number the start falls back to SMS-code login; a wrong code is refused with the server's message, the right one logs in. */
public class LoginTest extends AppTest {

    @Test
    public void smsCodeLoginFromTheStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both stored values are preset before launch, so the start page goes on toward login
        // instead of stopping at its first-open and privacy prompts.
        SharedUtils.putInt(app, "SHOW_PRIVACY_TIPS_TIME", 1);
        SharedUtils.putInt(app, StartPageAty.FIRST_OPEN, 1);
        System.setProperty("stub.sim.phone", "");//没有移动卡：一键登录失败
        try {
            launch(StartPageAty.class, new Intent(app, StartPageAty.class));
            waitFor("phone login", () -> shadowOf(app).peekNextStartedActivity() != null);
        } finally {
            // Cleared in finally so later tests never inherit the empty property, even when the
            // wait fails.
            System.clearProperty("stub.sim.phone");
        }
        LoginAty login = next(LoginAty.class);
        String phone = "13900139000";
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        click(login.findViewById(R.id.btn_commit));
        assertEquals("请先勾选同意相关协议、条款和隐私政策！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).peekNextStartedActivity());
        TextView tips = login.findViewById(R.id.tv_tips);
        ((Spanned) tips.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(tips);
        click(login.findViewById(R.id.btn_commit));
        LoginCodeAty code = next(LoginCodeAty.class);
        // The code view's second child is taken as its text input.
        EditText input = (EditText) ((ViewGroup) code.findViewById(R.id.ccv)).getChildAt(1);
        String right = server.smsCode(phone);
        // Picks whichever of 0000 and 1111 differs from the issued code, so the entry is wrong
        // whatever code the server sent.
        input.setText(right.equals("0000") ? "1111" : "0000");
        waitFor("refusal", () -> ShadowDialog.getLatestDialog() instanceof TipsDialog);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("验证码错误，请重新输入", ((TextView) refused.findViewById(R.id.tv_content)).getText().toString());
        click(refused.findViewById(R.id.tv_sure));
        input.setText(right);
        next(HomeAty.class);
        // Reading user 2's record ties the finished login to the phone number typed above.
        assertEquals(phone, call("GET", "api/user/getUserInfo/2", null).get("phone").getAsString());
    }
}
