/*
 * Each test logs in the seeded user, opens AccountInfoAty and reaches its rows by adapter
 * position. Position 0 is the name, 1 the phone, 2 the birthday, 3 the native place, 4 the binding
 * and 5 the cancellation. Every change is checked in the row data a.list and again in the user
 * record fetched fresh from the server.
 */
package com.talveza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.talveza.AppTest;
import com.talveza.R;
import com.talveza.constent.Constent;
import com.talveza.fragment.MineFragmentTest;
import com.talveza.oss.OSSConfig;
import com.talveza.utils.ImgSelectorUtils;
import com.talveza.wxapi.WXEntryActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** AccountInfoAty's name (shown on the mine tab too), avatar, birthday and native place, and the screens it opens from its rows, against the server stand-in. */
public class AccountTest extends AppTest {
    static final String PHONE = "13900139000";//种子用户2，未绑定微信

    /**
     * Login comes first, so the activity loads this user's token and data when it starts.
     */
    private AccountInfoAty account() throws Exception {
        loginAs(PHONE);
        return launch(AccountInfoAty.class, new Intent(RuntimeEnvironment.getApplication(), AccountInfoAty.class));
    }

    private <T extends Activity> T row(AccountInfoAty a, int i, Class<T> cls) {
        // The row must already be laid out, or findViewHolderForAdapterPosition returns null; the
        // click then has to start an activity of class cls.
        click(a.recycler.findViewHolderForAdapterPosition(i).itemView);
        return next(cls);
    }

    private String user(String field) throws Exception {
        // Reads one field of the stored user from the server, so assertions see what was saved and
        // not just what the screen shows.
        return call("GET", "api/user/getUserInfo/" + Constent.getUserId(), null).get(field).getAsString();
    }

    /**
     * Send first, then wait for the screen's own sign that the SMS request was answered. The code
     * for that phone exists on the server only after sending, so it is typed only then and
     * submitted.
     */
    private void code(Activity a, String phone, BooleanSupplier sent) {
        click(a.findViewById(R.id.tv_send));
        waitFor("sms", sent);
        ((EditText) a.findViewById(R.id.et_code)).setText(server.smsCode(phone));
        click(a.findViewById(R.id.btn_commit));
    }

    @Test
    public void changeName() throws Exception {
        AccountInfoAty a = account();
        // The third HomeAty fragment is the mine tab. Its name label is kept to show that the new
        // name reaches it without reopening.
        TextView mineName = MineFragmentTest.openMine().fragment.get(2).getView().findViewById(R.id.tv_name);
        waitFor("mine tab", () -> mineName.getText().toString().equals("吃货小王"));
        ChangeNameAty c = row(a, 0, ChangeNameAty.class);
        assertEquals("吃货小王", ((EditText) c.findViewById(R.id.et_name)).getText().toString());
        ((EditText) c.findViewById(R.id.et_name)).setText("新名字");
        click(c.findViewById(R.id.btn_commit));
        // The edit screen must both update the account row and finish before the server is
        // checked.
        waitFor("name row", () -> a.list.get(0).getContent().equals("新名字") && c.isFinishing());
        assertEquals("新名字", user("nickname"));
        assertEquals("新名字", mineName.getText().toString());
    }

    @Test
    public void changePhone() throws Exception {
        AccountInfoAty a = account();
        ChangePhoneAty c = row(a, 1, ChangePhoneAty.class);
        // Changing the phone takes two code rounds: the old number is verified first, which sets
        // c.verified, and then the new number gets its own code.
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
        // Tapping the WeChat row starts WXEntryActivity, and launching it runs that activity's
        // callback hand-off. After this the label must flip to 解绑 and the server must hold the
        // union id.
        click(b.findViewById(R.id.ll_wechat));
        next(WXEntryActivity.class);
        waitFor("bound", () -> state.getText().toString().equals("解绑"));
        assertEquals("wxu_wxuser1", user("wxUnionId"));
        assertEquals("解绑", a.list.get(4).getContent());
        // A second tap unbinds without leaving the screen, and the server field goes back to an
        // empty string.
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
        // A successful cancellation clears the stored user id and sends the app back to
        // StartPageAty, closing the account screen.
        waitFor("logged out", () -> Constent.getUserId().isEmpty());
        next(StartPageAty.class);
        assertTrue(a.isFinishing());
        // Logging in again with the same phone yields a different user id, so the cancelled
        // account was not reused.
        assertNotEquals(userId, loginAs(PHONE).getAsJsonObject("user").get("userId").getAsString());
    }

    /** 有结果的下一个页面：启动它，把它的结果交回 from */
    private <T extends Activity> void forResult(Activity from, Class<T> cls, Consumer<T> answer) {
        // The intent comes from the pending startActivityForResult queue of from. The answer
        // callback runs before receiveResult, so whatever result it sets is what from receives.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        T a = launch(cls, intent);
        answer.accept(a);
        shadowOf(from).receiveResult(intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
    }

    @Test
    public void avatar() throws Exception {
        AccountInfoAty a = account();
        // A 400x300 PNG in the cache dir is the image the picker will return.
        File png = new File(a.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(a.findViewById(R.id.rl_change_head));
        // SelectAty starts a picker of its own. The test answers that picker with RESULT_OK and
        // the PNG's file Uri, and SelectAty's result then goes back to the account screen.
        forResult(a, ImgSelectorUtils.SelectAty.class, sel -> shadowOf(sel).receiveResult(
                shadowOf(sel).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png))));
        // The crop screen gets no interaction; whatever result it holds is passed back as is.
        forResult(a, UCropActivity.class, crop -> { });
        // The saved avatar must lie under the upload base that AppTest points at the server.
        waitFor("avatar saved", () -> Constent.getUserBean().getAvatar().startsWith(OSSConfig.BASE_PUT_IMG + OSSConfig.getOssBaseFile()));
        String url = user("avatar");
        assertEquals(Constent.getUserBean().getAvatar(), url);
        // Fetching the stored URL with status 200 shows the image was actually uploaded and not
        // just renamed.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void birthday() throws Exception {
        AccountInfoAty a = account();
        click(a.recycler.findViewHolderForAdapterPosition(2).itemView);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));//默认选中今天
        // The row shows year, month and day without zero padding. The server value below is
        // zero-padded with a midnight time part.
        waitFor("birthday row", () -> a.list.get(2).getContent().equals(new SimpleDateFormat("yyyy年M月d日").format(new Date())));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "T00:00:00", user("birthday"));
    }

    @Test
    public void nativePlace() throws Exception {
        AccountInfoAty a = account();
        WriteNativePlaceAty w = row(a, 3, WriteNativePlaceAty.class);
        // Province, city and area each open their own list dialog, in this order, since each
        // level's list depends on the one before.
        for (int id : new int[]{R.id.snpv_province, R.id.snpv_city, R.id.snpv_area}) {
            click(w.findViewById(id).findViewById(R.id.ll_sel_place));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit));//各级列表的第一项
        }
        click(w.findViewById(R.id.btn_into));
        // The row joins the three chosen names, while the server keeps the area alone in district.
        waitFor("native place row", () -> a.list.get(3).getContent().equals("北京市北京城区东城区") && w.isFinishing());
        assertEquals("东城区", user("district"));
    }
}
