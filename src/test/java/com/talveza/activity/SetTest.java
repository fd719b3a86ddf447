/*
 * Walks through the settings screen reached from the mine tab. It waits for the hotline number,
 * checks that clearing the cache deletes a file written for the test and shows a toast, and opens
 * about, where it waits for the up-to-date toast. It then confirms logout and checks that the
 * token is emptied and StartPageAty follows. Both confirmations go through the latest dialog's
 * sure button.
 */
package com.talveza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.talveza.AppTest;
import com.talveza.R;
import com.talveza.constent.Constent;
import com.talveza.fragment.MineFragmentTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Settings from the mine tab: the hotline shown, the cache cleared, about with the update check, log out. */
public class SetTest extends AppTest {

    @Test
    public void settings() throws Exception {
        loginAs("13800138000");
        HomeAty home = MineFragmentTest.openMine();
        // A 4096-byte file in getCacheDir gives the clear step something to delete, so
        // assertFalse(junk.exists()) shows the clearing reached the disk.
        File junk = new File(home.getCacheDir(), "junk.tmp");
        Files.write(junk.toPath(), new byte[4096]);
        // Settings is opened from row 2 of the rv_item list.
        MineFragmentTest.entry(home, R.id.rv_item, 2);
        SetAty set = next(SetAty.class);
        waitFor("hotline", () -> ((TextView) set.findViewById(R.id.tv_phone)).getText().toString().equals("400-820-8820"));

        click(set.findViewById(R.id.rl_clean));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertFalse(junk.exists());
        assertEquals("清除缓存成功！", ShadowToast.getTextOfLatestToast());

        click(set.findViewById(R.id.rl_about));
        AboutAty about = next(AboutAty.class);
        click(about.findViewById(R.id.rl_check_version));
        waitFor("up to date", () -> "已经是最新版本了！".equals(ShadowToast.getTextOfLatestToast()));

        // Logout is clicked on set, the settings screen that opened the about screen.
        click(set.findViewById(R.id.btn_logout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals("", Constent.getToken());
        next(StartPageAty.class);
    }
}
