/*
 * Checks a chat with a store, opened from the store page and again from the chat list. The store
 * page for store 1001 is launched after the home screen, waits for the store name, and its message
 * button opens ChatAty for that store. A text is sent and must appear as the last message. The
 * mine tab's message icon then opens ChatListAty, whose first conversation must be that store with
 * that text, and tapping it opens a new ChatAty that must show the same message from history.
 */
package com.talveza.tencentim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talveza.AppTest;
import com.talveza.R;
import com.talveza.activity.HomeAty;
import com.talveza.activity.ShopDetailAty;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A chat with a store from the store page; the mine tab's chat list shows it and opens it again. */
public class ChatTest extends AppTest {

    @Test
    public void chatWithStore() throws Exception {
        loginAs("13800138000");
        HomeAty home = launch(HomeAty.class, new Intent(RuntimeEnvironment.getApplication(), HomeAty.class));
        // The home screen is launched first because the test later switches its tab to mine to
        // reach the chat list.
        ShopDetailAty shop = launch(ShopDetailAty.class, new Intent(home, ShopDetailAty.class).putExtra("shopId", "1001"));
        TextView name = shop.findViewById(R.id.tv_shop_name);
        waitFor("store", () -> name.getText().length() > 0);
        click(shop.findViewById(R.id.rl_msg));
        ChatAty chat = next(ChatAty.class);
        // The conversation id is "store_" followed by the shopId extra.
        assertEquals("store_1001", chat.chatInfo.getId());
        waitFor("store of the chat", () -> chat.storeDTO != null);
        // The notice bar is checked only after storeDTO is set by the wait above.
        assertEquals(View.VISIBLE, chat.chatLayout.getNoticeLayout().getVisibility());
        ViewGroup input = chat.chatLayout.getInputLayout();
        ((EditText) input.getChildAt(0)).setText("请少放辣");
        click(input.getChildAt(1));
        waitFor("message shown", () -> "请少放辣".equals(lastMessage(chat)));

        click(home.findViewById(R.id.rl_mine));
        click(home.fragment.get(2).getView().findViewById(R.id.iv_msg));
        ChatListAty list = next(ChatListAty.class);
        MConversationListLayout rv = list.mConversationLayout.getConversationList();
        // The conversation list fills asynchronously, so the test waits for its data source to be
        // non-empty.
        waitFor("conversation listed", () -> !rv.getAdapter().getmDataSource().isEmpty());
        ConversationInfo first = rv.getAdapter().getmDataSource().get(0);
        assertEquals("store_1001", first.getId());
        // The last message's getExtra holds the sent text.
        assertEquals("请少放辣", first.getLastMessage().getExtra());
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        ChatAty again = next(ChatAty.class);
        waitFor("history", () -> "请少放辣".equals(lastMessage(again)));
    }

    private static String lastMessage(ChatAty chat) {
        ViewGroup list = (ViewGroup) chat.chatLayout.getMessageLayout().getChildAt(0);
        // An empty list gives null, so a waitFor condition stays false instead of throwing.
        if (list.getChildCount() == 0) return null;
        // The last row's first child is read as the message text view.
        return ((TextView) ((ViewGroup) list.getChildAt(list.getChildCount() - 1)).getChildAt(0)).getText().toString();
    }
}
