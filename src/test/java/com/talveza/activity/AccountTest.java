package com.talveza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.talveza.AppTest;
import com.talveza.R;
import com.talveza.constent.Constent;
import com.talveza.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** J22: the screens AccountInfoAty opens from its rows, against the server stand-in. */
public class AccountTest extends AppTest {
    static final String PHONE = "13900139000";//种子用户2，未绑定微信

    private AccountInfoAty account() throws Exception {
        loginAs(PHONE);
        return launch(AccountInfoAty.class, new Intent(RuntimeEnvironment.getApplication(), AccountInfoAty.class));
    }

    private <T extends Activity> T row(AccountInfoAty a, int i, Class<T> cls) {
        click(a.recycler.findViewHolderForAdapterPosition(i).itemView);
        return next(cls);
    }

    private String user(String field) throws Exception {
        return call("GET", "api/user/getUserInfo/" + Constent.getUserId(), null).get(field).getAsString();
    }

    private void code(Activity a, String phone, BooleanSupplier sent) {
        click(a.findViewById(R.id.tv_send));
        waitFor("sms", sent);
        ((EditText) a.findViewById(R.id.et_code)).setText(server.smsCode(phone));
        click(a.findViewById(R.id.btn_commit));
    }

    @Test
    public void changeName() throws Exception {
        AccountInfoAty a = account();
        ChangeNameAty c = row(a, 0, ChangeNameAty.class);
        assertEquals("吃货小王", ((EditText) c.findViewById(R.id.et_name)).getText().toString());
        ((EditText) c.findViewById(R.id.et_name)).setText("新名字");
        click(c.findViewById(R.id.btn_commit));
        waitFor("name row", () -> a.list.get(0).getContent().equals("新名字") && c.isFinishing());
        assertEquals("新名字", user("nickname"));
    }

    @Test
    public void changePhone() throws Exception {
        AccountInfoAty a = account();
        ChangePhoneAty c = row(a, 1, ChangePhoneAty.class);
        code(c, PHONE, () -> c.token != null);
        waitFor("old phone verified", () -> c.verified);
        ((EditText) c.findViewById(R.id.et_phone)).setText("13700137000");
        code(c, "13700137000", () -> c.token != null);
        waitFor("phone row", () -> a.list.get(1).getContent().equals("13700137000") && c.isFinishing());
        assertEquals("13700137000", user("phone"));
    }

    @Test
    public void bindAndUnbindWechat() throws Exception {
        AccountInfoAty a = account();
        BindAccountAty b = row(a, 4, BindAccountAty.class);
        TextView state = b.findViewById(R.id.tv_wechat);
        assertEquals("绑定", state.getText().toString());
        click(b.findViewById(R.id.ll_wechat));
        next(WXEntryActivity.class);
        waitFor("bound", () -> state.getText().toString().equals("解绑"));
        assertEquals("wxu_wxuser1", user("wxUnionId"));
        assertEquals("解绑", a.list.get(4).getContent());
        click(b.findViewById(R.id.ll_wechat));
        waitFor("unbound", () -> a.list.get(4).getContent().equals("绑定"));
        assertEquals("", user("wxUnionId"));
    }

    @Test
    public void cancelAccount() throws Exception {
        AccountInfoAty a = account();
        String userId = Constent.getUserId();
        CancellationAty c = row(a, 5, CancellationAty.class);
        code(c, PHONE, () -> c.token != null);
        waitFor("logged out", () -> Constent.getUserId().isEmpty());
        next(StartPageAty.class);
        assertTrue(a.isFinishing());
        assertNotEquals(userId, loginAs(PHONE).getAsJsonObject("user").get("userId").getAsString());
    }
}
