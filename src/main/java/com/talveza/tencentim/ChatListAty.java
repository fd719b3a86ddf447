/*
 * Shows the user's IM conversation list, hiding every conversation whose id contains
 * GROUP_FIRST_S. After the title is styled, initListData loads conversations and deletes matching
 * ones on the IM server, and each delete callback calls initListLayout to drop one match from the
 * adapter. A NOTIFY_CHATLIST event runs the same pruning. Tapping an item opens ChatAty as a
 * one-to-one chat, and a long press asks for confirmation before deleting that conversation.
 */
package com.talveza.tencentim;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.talveza.R;
import com.talveza.base.BaseAty;
import com.talveza.dialog.CustomerDialog;
import com.talveza.event.MyEvent;
import com.talveza.utils.StatusBarUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import org.greenrobot.eventbus.Subscribe;

public class ChatListAty extends BaseAty {
    MConversationLayout mConversationLayout;
    /**
     * Matched with contains, not as a prefix, so any conversation id holding this text anywhere is
     * removed.
     */
    public static final String GROUP_FIRST_S = "lite";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusColor(getWindow(), getResources().getColor(R.color.bg_37baa0));
        setContentView(R.layout.aty_chat_list);
        initView();
        initTitle();
        initListData();
        initClickEvent();

    }

    @Subscribe
    public void OnEvent(MyEvent event) {
        // The NOTIFY_CHATLIST event reruns the pruning, which removes at most one matching
        // conversation per event.
        switch (event) {
            case NOTIFY_CHATLIST:
                initListLayout();
                break;
        }
    }


    private void initClickEvent() {
        MConversationListAdapter adapter = mConversationLayout.getConversationList().getAdapter();
        adapter.setOnItemClickListener(new MConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                Log.w("httpmsglist", new Gson().toJson(messageInfo));
                startConversation(messageInfo);
            }
        });
        adapter.setOnItemLongClickListener(new MConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo messageInfo) {
                new CustomerDialog(getActivity()).show("是否删除该条记录？", new CustomerDialog.Listener() {
                    @Override
                    public void onSure() {
                        // A confirmed deletion goes through the layout with the adapter position
                        // and item; cancelling does nothing.
                        mConversationLayout.deleteConversation(position, messageInfo);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

    private void initListData() {
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                ConversationProvider provider = (ConversationProvider) data;
                // Each conversation whose id contains "lite" is deleted on the IM server, and both
                // success and error call initListLayout, so the adapter is pruned either way; a
                // list without matches triggers no pruning here.
                for (int i = 0; i < provider.getDataSource().size(); i++) {
                    String id = provider.getDataSource().get(i).getId();
                    if (id.contains(GROUP_FIRST_S)) {
                        V2TIMManager.getConversationManager().deleteConversation(provider.getDataSource().get(i).getConversationId(), new V2TIMCallback() {
                            @Override
                            public void onError(int code, String desc) {
                                initListLayout();
                            }

                            @Override
                            public void onSuccess() {
                                initListLayout();
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage(ChatListAty.this.getContext().getString(R.string.load_msg_error));
            }
        });
    }

    private void initListLayout() {
        MConversationListAdapter adapter = mConversationLayout.getConversationList().getAdapter();
        // Removes only the first match and then returns, because deleting shifts later indices.
        // For example, with items a, lite1, b, lite2, the first call removes index 1 and the next
        // removes lite2, now at index 2; the two server callbacks supply the two calls needed.
        for (int i = 0; i < adapter.getmDataSource().size(); i++) {
            String id = adapter.getmDataSource().get(i).getId();
            if (id.contains(GROUP_FIRST_S)) {
                mConversationLayout.deleteConversation(i, adapter.getmDataSource().get(i));
                return;
            }
        }
    }


    private void initTitle() {
        TitleBarLayout titleBarLayout = mConversationLayout.findViewById(R.id.conversation_title);
        titleBarLayout.getLeftGroup().setVisibility(View.VISIBLE);
        titleBarLayout.getRightGroup().setVisibility(View.GONE);
        titleBarLayout.setLeftIcon(R.mipmap.ic_back_white);
        titleBarLayout.setTitle("消息", ITitleBarLayout.POSITION.MIDDLE);
        titleBarLayout.getMiddleTitle().setTextColor(0xffffffff);
        titleBarLayout.setBackgroundColor(0xff37baa0);
        titleBarLayout.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        mConversationLayout = findViewById(R.id.conversation_layout);
        mConversationLayout.initDefault();
    }

    /**
     * Every conversation opens as a C2C chat built from the conversation's id and title, whatever
     * kind of conversation it was.
     */
    public void startConversation(ConversationInfo conversation) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(conversation.getId());
        chatInfo.setChatName(conversation.getTitle());
        ChatAty.newInstance(getActivity(), chatInfo);
    }

    private void sendMsg() {
    }
}
