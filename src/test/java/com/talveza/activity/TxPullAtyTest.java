/*
 * Logs in, keeps the nickname from the login response, opens store 1002's page over home, and then
 * opens its live room. It waits for the store name and a welcome line with that nickname, sends a
 * message with the Enter key, and checks that it is the only message shown. It then un-favourites
 * the store and checks that the server reports isFavorites 0 for the room's group. Finally it
 * closes the room and checks that no conversation in the chat list opened from the mine tab has
 * the room's group id.
 */
package com.talveza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.talveza.AppTest;
import com.talveza.R;
import com.talveza.tencentim.ChatListAty;
import com.talveza.tencentim.MConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The live room from a live store's page (the user has an order being made there) shows the store and who comes in, sends a group message, un-favourites the store; the chat list leaves the room out. */
public class TxPullAtyTest extends AppTest {

    @Test
    public void liveRoom() throws Exception {
        // The nickname returned by the login builds the expected welcome line.
        String nick = loginAs("13800138000").getAsJsonObject("user").get("nickname").getAsString();
        HomeAty home = launch(HomeAty.class, new Intent(RuntimeEnvironment.getApplication(), HomeAty.class));
        // The store page is launched with home as its context, and home is used again after the
        // live room closes.
        ShopDetailAty shop = launch(ShopDetailAty.class, new Intent(home, ShopDetailAty.class).putExtra("shopId", "1002"));
        waitFor("store", () -> shop.detailBean != null);
        click(shop.findViewById(R.id.ll_watch_live));
        TxPullAty live = next(TxPullAty.class);
        waitFor("store and members", () -> live.tvNameShop.getText().toString().equals("川味小厨") && live.inoutAdapter.getData().contains("欢迎" + nick + "进入直播间"));
        assertEquals(View.VISIBLE, live.llSend.getVisibility());

        live.etSendMsg.setText("看起来好香");
        // Only the ACTION_DOWN of Enter is dispatched; no send button is clicked.
        live.etSendMsg.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor("message shown", () -> live.msgAdapter.getData().size() == 1);
        assertEquals("看起来好香", live.msgAdapter.getData().get(0).getContent());

        click(live.tvCollectionFinish);
        // The favourite view becoming visible again marks the un-favourite as done.
        waitFor("un-favourited", () -> live.tvCollection.getVisibility() == View.VISIBLE);
        // The room's groupId is what links the live room to the store in this API query.
        assertEquals(0, call("GET", "api/store-live/getStoreByGroupId/" + live.groupId + "/1", null).get("isFavorites").getAsInt());

        click(live.ivX);
        click(home.findViewById(R.id.rl_mine));
        // Fragment index 2 is the mine tab that was just selected.
        click(home.fragment.get(2).getView().findViewById(R.id.iv_msg));
        MConversationLayout chats = next(ChatListAty.class).findViewById(R.id.conversation_layout);
        for (ConversationInfo c : chats.getConversationList().getAdapter().getmDataSource()) {
            // Each conversation id is compared with the live group's id, and the message explains
            // the failure if one matches.
            assertNotEquals("live rooms are not listed", live.groupId, c.getId());
        }
    }
}
