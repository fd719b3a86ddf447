/*
 * Two UI tests, each logged in with the same phone number. The first goes from the mine tab's item
 * list to the agreements list, opens that list's second entry, and checks that the web page title
 * is 隐私政策. The second taps the rule link in the newcomer zone and checks the rich text screen's
 * title and part of its content.
 */
package com.talveza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talveza.AppTest;
import com.talveza.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The mine tab's platform rules open the agreements; the newcomer zone's rules page. */
public class PlatformRulesTest extends AppTest {

    @Test
    public void platformRules() throws Exception {
        loginAs("13800138000");
        HomeAty home = launch(HomeAty.class, new Intent(RuntimeEnvironment.getApplication(), HomeAty.class));
        click(home.findViewById(R.id.rl_mine));
        // The mine tab's list belongs to the fragment's view, not the activity's, so it is looked
        // up through mineFragment after the tab is clicked.
        RecyclerView items = home.mineFragment.getView().findViewById(R.id.rv_item);
        // Position 1 is the platform rules row. findViewHolderForAdapterPosition returns null when
        // that row is not laid out, and the click would then fail.
        click(items.findViewHolderForAdapterPosition(1).itemView);
        AgreementAndPolicyAty rules = next(AgreementAndPolicyAty.class);
        RecyclerView recycler = rules.findViewById(R.id.recycler);
        // Position 1 of the agreements list leads to the page whose title is checked below.
        click(recycler.findViewHolderForAdapterPosition(1).itemView);
        WebAty web = next(WebAty.class);
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void newcomerRule() throws Exception {
        loginAs("13800138000");
        NewbornZoneAty zone = launch(NewbornZoneAty.class, new Intent(RuntimeEnvironment.getApplication(), NewbornZoneAty.class));
        click(zone.findViewById(R.id.tv_rule));
        RichTextAty rule = next(RichTextAty.class);
        assertEquals("活动规则", ((TextView) rule.findViewById(R.id.tv_title)).getText().toString());
        // The check uses contains rather than equals, so it holds whatever other text the rules
        // hold.
        assertTrue(((TextView) rule.findViewById(R.id.tv_content)).getText().toString().contains("新人专享区商家限新用户首单使用"));
    }
}
