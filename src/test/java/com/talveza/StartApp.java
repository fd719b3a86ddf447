/*
 * Walks the app from its launcher activity against a StubServer, one screen per loop. Each pass
 * builds the activity named by the last started intent and settles the looper to catch the next
 * one. It grants any permission request, prints the view tree of the activity and of the dialogs
 * it opened, and screenshots the first screen. When nothing new started, it taps the confirm or
 * skip button. The walk ends when no activity starts and no such button is visible.
 */
package com.talveza;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talveza.activity.StartPageAty;
import com.talveza.constent.ConstentURL;
import com.talveza.oss.OSSConfig;
import com.talveza.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The start (mvn -q -B test -Dtest=StartApp): the server stand-in on a loopback port, then the app from its launcher, screen by screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        ConstentURL.saveTestUrl(server.url());
        // Image uploads are pointed at the same server, under its "oss/<bucket>/" path, so no
        // request leaves the loopback port.
        OSSConfig.OSS_ENDPOINT = server.hostPort();
        OSSConfig.BASE_PUT_IMG = server.url() + "oss/" + OSSConfig.BUCKET_NAME + "/";
        System.out.println("server stand-in: " + server.url());
        Intent next = new Intent(RuntimeEnvironment.getApplication(), StartPageAty.class);
        // next holds the intent of the screen to build; it becomes null only when settle() saw
        // nothing started, which ends the walk.
        for (int screen = 1; next != null; screen++) {
            // The count of dialogs shown so far lets the subList below list only the dialogs this
            // screen opened.
            int shown = ShadowDialog.getShownDialogs().size();
            // The class is loaded by the intent's component name, so every intent reaching here
            // must name a component. setup() drives create, start, resume and layout.
            Activity a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            next = settle();
            ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
            // A permission request followed by a started intent without a component is taken as
            // the system permission prompt. Granting it both in the shadow application and through
            // the activity's own callback makes the app continue as if the user allowed.
            if (asked != null && next != null && next.getComponent() == null) {//权限请求：用户允许
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                // One GRANTED entry per requested permission; e.g. two requested permissions give
                // an array of two PERMISSION_GRANTED values.
                int[] granted = new int[asked.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
                // The app may start its next screen only after consent, so the looper is settled
                // again here.
                next = settle();
            }
            List<Dialog> dialogs = new ArrayList<>();
            for (Dialog d : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())) {
                // Dialogs already dismissed by this screen are skipped, so only those still on
                // screen are printed and can be answered.
                if (d.isShowing()) dialogs.add(d);
            }
            System.out.println("\n== screen " + screen + ": " + a.getClass().getSimpleName());
            print(a.getWindow().getDecorView(), "");
            for (Dialog d : dialogs) {
                System.out.println("-- dialog " + d.getClass().getSimpleName());
                print(d.getWindow().getDecorView(), "  ");
            }
            // Only the first screen is drawn, to a fixed file that each run overwrites.
            if (screen == 1) screenshot(a.getWindow().getDecorView());
            // When the app moved on by itself, no tap is made and the loop builds that screen.
            if (next != null) continue;
            //用户的回答：对话框的“同意/确定”，引导页的“跳过”
            View answer = dialogs.isEmpty() ? a.findViewById(R.id.tv_skip) : dialogs.get(dialogs.size() - 1).findViewById(R.id.btn_sure);
            // With no visible answer button, the walk stops here and the server is shut down.
            if (answer == null || !answer.isShown()) break;
            // The cast assumes the button is a TextView or subclass, which holds for Button.
            System.out.println(">> tap \"" + ((TextView) answer).getText() + "\"");
            answer.performClick();
            next = settle();
        }
        server.stop();
    }

    /** Runs the main looper for up to 3 s while answers arrive; returns the activity the app started, if any. */
    private static Intent settle() throws InterruptedException {
        // 60 rounds of idle plus a 50 ms sleep give answers from network threads about 3 s to
        // arrive. getNextStartedActivity removes the intent it returns, so each start is seen
        // once.
        for (int i = 0; i < 60; i++) {
            shadowOf(getMainLooper()).idle();
            Intent n = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (n != null) return n;
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Prints one line per view, indented two spaces per level, as class, resource name, text and
     * bounds.
     */
    private static void print(View v, String indent) {
        // GONE views and their whole subtree are left out, while INVISIBLE ones are still printed.
        if (v.getVisibility() == View.GONE) return;
        StringBuilder s = new StringBuilder(indent).append(v.getClass().getSimpleName());
        // Resource ids carry a package byte above 0xffffff, while ids made in code stay below it.
        // Only the former have an entry name to look up.
        if (v.getId() > 0xffffff) s.append(" #").append(v.getResources().getResourceEntryName(v.getId()));//资源 id（不是代码生成的）
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // An empty text falls back to the hint, so blank inputs still show what they ask for.
            CharSequence text = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (text != null && text.length() > 0) s.append(" \"").append(text.toString().replace('\n', ' ')).append('"');
        }
        // Bounds are relative to the parent, written as [left,top widthxheight], e.g. " [0,24
        // 360x48]".
        System.out.println(s.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']'));
        if (v instanceof ViewGroup) {
            // Children are printed recursively in drawing order with one more indent level.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }

    private static void screenshot(View root) throws Exception {
        // The bitmap takes the laid-out size of the root. The real drawing relies on the NATIVE
        // graphics mode set on the class.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png (" + bmp.getWidth() + "x" + bmp.getHeight() + ")");
    }
}
