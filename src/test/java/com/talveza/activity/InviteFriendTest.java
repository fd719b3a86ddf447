/*
 * Logs in, switches HomeAty to the mine tab and taps the invite entry. It then waits until
 * InviteFriendAty's code field shows TLV001, the value expected from the server for this account.
 */
package com.talveza.activity;

import android.content.Intent;
import android.widget.TextView;

import com.talveza.AppTest;
import com.talveza.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The mine tab's invite button shows the user's invite code from the server. */
public class InviteFriendTest extends AppTest {

    @Test
    public void showsInviteCode() throws Exception {
        loginAs("13800138000");
        HomeAty home = launch(HomeAty.class, new Intent(RuntimeEnvironment.getApplication(), HomeAty.class));
        // The mine tab is selected first; tv_join is then looked up in mineFragment's view.
        click(home.findViewById(R.id.rl_mine));
        click(home.mineFragment.getView().findViewById(R.id.tv_join));
        InviteFriendAty invite = next(InviteFriendAty.class);
        TextView code = invite.findViewById(R.id.tv_code);
        waitFor("invite code", () -> code.getText().toString().equals("TLV001"));
    }
}
