/*
 * Tests the start screen. On start the privacy dialog shows; its two links open the agreements in
 * WebAty, and refusing ends the app without starting anything. Agreeing leads to the guide, and
 * from its last page to home with the user logged in; a second start goes straight home without
 * new dialogs. With the privacy tip count stored, a released update shows a dialog that downloads
 * the package and starts an installer. An optional update is shown once, and closing a forced one
 * ends the app.
 */
package com.talveza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.talveza.AppTest;
import com.talveza.R;
import com.talveza.constent.ConstentURL;
import com.talveza.dialog.LoginTipsDialog;
import com.talveza.dialog.UpdateAppDialog;
import com.talveza.utils.SharedUtils;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Start-up, one-tap login, the agreement pages in WebAty. */
public class StartPageTest extends AppTest {
    /**
     * Shared by the helpers and tests below for launching activities and reading the queue of
     * started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private StartPageAty start() {
        return launch(StartPageAty.class, new Intent(app, StartPageAty.class));
    }

    /**
     * Waits until an activity start is queued, then takes it off the queue and returns its class
     * name, so a later call sees only newer starts.
     */
    private String nextStarted(String what) {
        waitFor(what, () -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void privacyDialogOpensAgreementsAndRefuseCloses() {
        StartPageAty start = start();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof LoginTipsDialog && tips.isShowing());
        TextView content = tips.findViewById(R.id.tv_content);
        // The links are the clickable spans of the dialog text, in text order; the loop below
        // needs at least two.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // Each row pairs the expected WebAty title with the URL the web view should load, in the
        // same order as the spans.
        String[][] pages = {{"用户协议", ConstentURL.USER_AGREEMENT_URL}, {"隐私政策", ConstentURL.PRIVACY_POLICY_URL}};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(content);
            WebAty web = next(WebAty.class);
            assertEquals(pages[i][0], ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(pages[i][1], shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
            // Back must finish WebAty before the next link is tried.
            click(web.findViewById(R.id.iv_back));
            assertTrue(web.isFinishing());
        }
        click(tips.findViewById(R.id.btn_cancel));
        assertTrue(start.isFinishing());
        // Refusing must leave the queue of started activities empty.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void agreeGuideOneTapLoginThenStraightHome() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        start();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        StartVpAty guide = next(StartVpAty.class);
        View toHome = guide.findViewById(R.id.btn_tohome);
        // The home button is not shown until the guide reaches its last page.
        assertFalse(toHome.isShown());
        ((Banner) guide.findViewById(R.id.banner)).setCurrentItem(2);//翻到最后一页
        // toHome is clicked only after idle(), once the move to page index 2 has been applied.
        idle();
        click(toHome);
        next(HomeAty.class);
        // The one-tap login is checked on the server: user 1's info carries the test phone number.
        assertEquals("13800138000", call("GET", "api/user/getUserInfo/1", null).get("phone").getAsString());
        // This is the dialog count before the second start; an equal count afterwards means no
        // dialog was shown again.
        int shown = ShadowDialog.getShownDialogs().size();
        start();//再次启动：不再提示、不再引导，已登录直接进首页
        assertEquals(HomeAty.class.getName(), nextStarted("home"));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void updateDialogDownloadsAndInstallsAndIsShownOnce() {
        // With SHOW_PRIVACY_TIPS_TIME stored as 1, the test expects the update dialog rather than
        // the privacy dialog to come up.
        SharedUtils.putInt(app, "SHOW_PRIVACY_TIPS_TIME", 1);
        // Version 2.1.0 is offered as not forced, with a 100000-byte package, and the same size is
        // checked on the downloaded file.
        server.release("2.1.0", false, new byte[100000]);
        StartPageAty start = start();
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateAppDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本v2.1.0", ((TextView) update.findViewById(R.id.tv_title)).getText().toString());
        click(update.findViewById(R.id.btn_update));
        waitFor("installer", () -> shadowOf(app).peekNextStartedActivity() != null);
        // The installer start is recognised by the Android package archive MIME type.
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
        // update.apk in the app's external downloads folder must hold all 100000 bytes.
        assertEquals(100000, new File(start.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk").length());
        click(update.findViewById(R.id.iv_x));
        // Closing the optional update goes on to the guide.
        assertEquals(StartVpAty.class.getName(), nextStarted("guide"));
        int shown = ShadowDialog.getShownDialogs().size();
        start();//不强制的更新只提示一次
        assertEquals(StartVpAty.class.getName(), nextStarted("guide"));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void forcedUpdateClosedEndsTheApp() {
        SharedUtils.putInt(app, "SHOW_PRIVACY_TIPS_TIME", 1);
        // This is the same release marked forced, with a one-byte package because nothing is
        // downloaded in this test.
        server.release("2.1.0", true, new byte[1]);
        StartPageAty start = start();
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateAppDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_x));
        // Closing a forced update must finish the start screen and start nothing.
        assertTrue(start.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
