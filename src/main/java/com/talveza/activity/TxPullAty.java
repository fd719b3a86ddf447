/*
 * Plays a store's live stream and runs its group chat beside it. onCreate binds views, builds the
 * two lists and registers an IM group listener. It then asks the server for the store's group id
 * and pull URL. Joining the group, FLV playback, store info and the viewer count all start only
 * from that reply, because each needs groupId or playUrl. Chat lines come from the MyEvent
 * subscriber and from sendMsg, join and leave notices go through the handler into the in/out list
 * and onLineCount, and onDestroy undoes the listener, player and group membership.
 */
package com.talveza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talveza.R;
import com.talveza.adapter.LiteInoutAdapter;
import com.talveza.adapter.PullMsgAdapter;
import com.talveza.base.BaseNoTopAty;
import com.talveza.bean.TxGroupBean;
import com.talveza.bean.TxLiteMsgBean;
import com.talveza.constent.Constent;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.TipsDialog;
import com.talveza.dialog.ToastUtil;
import com.talveza.dto.StoreDTO;
import com.talveza.event.MyEvent;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.tencentim.TuiKitUtils;
import com.talveza.utils.EventBusUtils;
import com.talveza.utils.GlideUtils;
import com.talveza.utils.GsonUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class TxPullAty extends BaseNoTopAty {


    /**
     * The initial value is never played: startPull is called only from loadStorDetail's response,
     * after this field has been replaced with the server's pull URL.
     */
    String playUrl = "http://live.example/live/stream.flv";
    @BindView(R.id.video_view)
    TXCloudVideoView videoView;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.tv_name_shop)
    TextView tvNameShop;
    @BindView(R.id.tv_watch_count)
    TextView tvWatchCount;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.iv_x)
    ImageView ivX;
    @BindView(R.id.et_send_msg)
    EditText etSendMsg;
    @BindView(R.id.iv_report)
    ImageView ivReport;
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;
    @BindView(R.id.rv_inout)
    RecyclerView rvInout;
    PullMsgAdapter msgAdapter;
    LiteInoutAdapter inoutAdapter;
    /**
     * Message codes the group listener sets as Message.what so the handler can tell a batch of
     * arrivals from a single departure.
     */
    private final int IN_GROUP = 1;
    private final int OUT_GROUP = 2;
    TXLivePlayer mLivePlayer;
    /**
     * Empty until loadStorDetail answers; OnEvent and both listener callbacks compare against it,
     * so group traffic arriving before then is dropped unless its id is also empty.
     */
    String groupId = "";
    /**
     * Viewer count: seeded as personNumber minus one, raised by each arrival batch's size and
     * lowered by one per departure, so it can drop below zero.
     */
    long onLineCount = 0;
    /**
     * Clamps the shown count at zero; for example, a reported personNumber of 1 gives 0, and one
     * departure then makes the field -1 while the label still shows 0.
     */
    private long getOnlineCount() {
        return onLineCount < 0 ? 0 : onLineCount;
    }
    @BindView(R.id.tv_collection_finish)
    TextView tvCollectionFinish;
    @BindView(R.id.ll_send)
    LinearLayout llSend;

    /**
     * Puts storeId into the intent; onCreate reads it back and every server request is built from
     * it.
     */
    public static void newInstance(Context context, String storeId) {
        Intent intent = new Intent(context, TxPullAty.class);
        intent.putExtra("storeId", storeId);
        context.startActivity(intent);
    }

    /**
     * Handles only RECV_GROUP_TEXT_MSG, whose payload must be a TxLiteMsgBean; any other event
     * falls through the switch untouched.
     */
    @Subscribe
    public void OnEvent(MyEvent event) {
        switch (event) {
            case RECV_GROUP_TEXT_MSG:
                TxLiteMsgBean bean = (TxLiteMsgBean) event.getData();
                Log.w("txGroup", "收到消息，并添加！！！");
                // Messages for any other group are ignored, so only this room's chat reaches the
                // list.
                if (bean.getGroidId().equals(groupId)) {
                    msgAdapter.addData(bean);
                    // getItemCount() - 1 is the index of the bean just appended, so the list jumps
                    // to the newest line.
                    llmMsg.scrollToPositionWithOffset(msgAdapter.getItemCount() - 1, Integer.MIN_VALUE);
                }
                break;
        }
    }

    String storeId = "";
    StoreDTO storeDTO;
    /**
     * ButterKnife.bind must run before initView and initAdapter, which use the bound views. The
     * listener is registered before groupId is known, so its group filter drops earlier callbacks.
     * loadStorDetail goes last because its reply triggers everything that needs the group.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_tx_pull);
        ButterKnife.bind(this);
        // Stops the screen from sleeping while the stream plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        storeId = getIntent().getStringExtra("storeId");
        // ADJUST_PAN shifts the window so the text box stays visible above the soft keyboard
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initView();
        initAdapter();
        setGroupListener();
        loadStorDetail();

    }

    /**
     * A progress dialog covers the request and is closed in onFinish. On failure, a tips dialog
     * shows the error, and confirming it finishes the activity, since the room cannot run without
     * a group id or stream URL.
     */
    private void loadStorDetail() {
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GETGROUPID_BYSTOREID(storeId), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String result, String extra) {
                TxGroupBean txGroupBean = GsonUtils.INSTANCE.getBean(result, TxGroupBean.class);
                groupId = txGroupBean.getImGroupChatId();
                playUrl = txGroupBean.getPullStreamUrl();
                // Both fields are assigned above before these four calls, which read groupId or
                // playUrl.
                joinGroup();
                startPull();
                loadStoreInfo();
                loadNumGroup();
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void Faill(String error, String msg) {
                TipsDialog dialog = new TipsDialog(getActivity());
                dialog.show(error, new TipsDialog.OnDialogListener() {
                    @Override
                    public void onSure() {
                        finish();
                    }
                });
            }
        });
    }
    /**
     * Asks the server for the room's head count by group id and shows it with the watching suffix.
     */
    private  void loadNumGroup() {
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GET_STORELIVE_PERSONNUMBER(groupId), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String result, String extra) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String number = jsonObject.getString("personNumber");
                    // Subtracts one from the reported number, for example "12" becomes 11 and
                    // shows as "11观看". This assignment overwrites any arrivals or departures the
                    // handler counted before the reply.
                    onLineCount = Integer.parseInt(number) - 1;
                    tvWatchCount.setText(getOnlineCount() + "观看");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void Faill(String error, String msg) {
                ToastUtil.showMessage(getActivity(), error);
            }
        });
    }

    /**
     * Fetches the store record for this group and the current user. Success stores storeDTO and
     * fills the header; failure does nothing, leaving storeDTO unset and the header empty.
     */
    private void loadStoreInfo() {
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GETSTORE_BYGROUPID(groupId, Constent.getUserId()), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String result, String extra) {
                storeDTO = GsonUtils.INSTANCE.getBean(result, StoreDTO.class);
                loadEvent();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void Faill(String error, String msg) {
            }
        });
    }

    /**
     * The send row is shown only when isOrderIsLiveBroadCast is true. An isFavorites value of 0
     * shows the collect button, and any other value shows the collected button, so exactly one of
     * the two is visible.
     */
    private void loadEvent() {
        boolean tag = storeDTO.isOrderIsLiveBroadCast();
        llSend.setVisibility(tag ? View.VISIBLE : View.GONE);
        GlideUtils.setCornersImage(ivShop, storeDTO.getAvatar(), BannerUtils.dp2px(5), R.mipmap.ic_sj);
        tvNameShop.setText(storeDTO.getStoreName());
        if (storeDTO.getIsFavorites() == 0) {
            tvCollection.setVisibility(View.VISIBLE);
            tvCollectionFinish.setVisibility(View.GONE);
        } else {
            tvCollection.setVisibility(View.GONE);
            tvCollectionFinish.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Joins the chat group so this client receives its messages; success and error are both
     * ignored.
     */
    private void joinGroup() {
        TuiKitUtils.joinGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * Leaves the group joined in joinGroup; called from onDestroy, with both results ignored.
     */
    public void quitGroup() {
        TuiKitUtils.quitGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    LinearLayoutManager llmMsg;

    /**
     * Both lists start empty and only grow through addData.
     */
    private void initAdapter() {
        llmMsg = new LinearLayoutManager(getActivity());

        // Stacking from the end keeps a short chat pinned to the bottom of the list, next to the
        // input.
        llmMsg.setStackFromEnd(true);

        rvMsg.setLayoutManager(llmMsg);
        msgAdapter = new PullMsgAdapter(new ArrayList<>());
        rvMsg.setAdapter(msgAdapter);

        inoutAdapter = new LiteInoutAdapter(new ArrayList<>());
        rvInout.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvInout.setAdapter(inoutAdapter);


    }

    /**
     * The listener never touches views itself; each callback that passes the group filter packs
     * its text into a Bundle and hands it to handler, which updates the list and count.
     */
    private void setGroupListener() {
        V2TIMManager.getInstance().setGroupListener(new V2TIMGroupListener() {
            @Override
            public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
                super.onMemberEnter(groupID, memberList);
                if (groupID == null || !groupID.equals(groupId)) {
                    return;
                }

                List<String> tips = new ArrayList<>();
                // One welcome line per entering member, built from the member's nickname, so a
                // batch of three arrivals adds three lines.
                for (int i = 0; i < memberList.size(); i++) {
                    tips.add("欢迎" + memberList.get(i).getNickName() + "进入直播间");
                }
                Handler handler = TxPullAty.this.handler;
                Message message = handler.obtainMessage();
                Bundle bundle = new Bundle();
                // The cast holds because tips was created as an ArrayList above.
                bundle.putStringArrayList("list", (ArrayList<String>) tips);

                message.setData(bundle);
                message.what = IN_GROUP;
                message.sendToTarget();
            }

            @Override
            public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
                super.onMemberLeave(groupID, member);
                if (groupID == null || !groupID.equals(groupId)) {
                    return;
                }
                Handler handler = TxPullAty.this.handler;
                Message message = handler.obtainMessage();
                Bundle bundle = new Bundle();
                // A departure carries a single line, so it goes under a string key rather than the
                // list key the arrival path uses.
                bundle.putString("content", member.getNickName() + "离开直播间");
                message.setData(bundle);
                message.what = OUT_GROUP;
                message.sendToTarget();

            }
        });
    }

    /**
     * IN_GROUP adds the whole batch and raises the count by its size, while OUT_GROUP adds one
     * line and lowers it by one; for example, a count of 3 becomes 5 after two arrivals and 4
     * after one departure.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case IN_GROUP:
                    List<String> srt = msg.getData().getStringArrayList("list");
                    inoutAdapter.addData(srt);
                    onLineCount = onLineCount + srt.size();
                    tvWatchCount.setText(getOnlineCount() + "观看");
                    break;
                case OUT_GROUP:
                    String   tip = msg.getData().getString("content");
                    inoutAdapter.addData(tip);
                    onLineCount--;
                    tvWatchCount.setText(getOnlineCount() + "观看");
                    break;
            }
        }
    };

    /**
     * The player is created here so that startPull and onDestroy can use it.
     */
    private void initView() {
        mLivePlayer  = new TXLivePlayer(getActivity());
        etSendMsg.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Sends only on the key-down half of Enter, so one press sends once. Returning
                // false lets the EditText still process the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏软键盘
                    hideInput();
                    sendMsg();
                }
                return false;
            }
        });
    }



    /**
     * The listener is attached after startPlay, and its return code is only logged.
     */
    private void startPull() {
        mLivePlayer.setPlayerView(videoView);
        int playType = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
        int isSucc = mLivePlayer.startPlay(playUrl, playType);
        Log.w("TAG_TX_LITE", isSucc + "");

        // Only event -2301 is acted on: a dialog reports that the room cannot play and finishes
        // the activity on confirm. Every other event and all network status updates are ignored.
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle bundle) {
                // -2301: network disconnected and reconnecting failed
                if (event == -2301) {
                    TipsDialog dialog = new TipsDialog(getActivity());
                    dialog.show("当前直播间无法播放！", new TipsDialog.OnDialogListener() {
                        @Override
                        public void onSure() {
                            finish();
                        }
                    });
                }

            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });
    }


    /**
     * On success the line is appended locally under the current user's nickname and avatar, the
     * list scrolls to it and the box is cleared. On error the SDK's description is shown in a
     * toast and the typed text stays in the box.
     */
    private void sendMsg() {
        // Captured before sending so the local copy shows the text as it was at send time, even if
        // the box changes before the callback.
        String text = etSendMsg.getText().toString();
        V2TIMValueCallback<V2TIMMessage> callback = new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                TxLiteMsgBean txLiteMsgBean = new TxLiteMsgBean(groupId, v2TIMMessage.getUserID(), Constent.getUserBean().getNickname(), Constent.getUserBean().getAvatar(), text);
                msgAdapter.addData(txLiteMsgBean);
                llmMsg.scrollToPositionWithOffset(msgAdapter.getItemCount() - 1, Integer.MIN_VALUE);
                etSendMsg.setText("");
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.showMessage(getActivity(), desc);
            }
        };
        TuiKitUtils.sendGroupTextMsg(etSendMsg.getText().toString(), groupId, callback);
    }

    /**
     * Clearing the group listener stops callbacks from posting to this activity's handler after it
     * is gone. Passing true to stopPlay also clears the last video frame, and NOTIFY_CHATLIST is
     * posted so other screens can refresh their chat lists.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.post(MyEvent.NOTIFY_CHATLIST);
        V2TIMManager.getInstance().setGroupListener(null);
        mLivePlayer.stopPlay(true);
        videoView.onDestroy();
        quitGroup();
    }


    /**
     * Tapping the shop image or row closes the room and opens that store's detail page by storeId.
     * The two collection buttons call the collect requests, the close icon finishes, and report
     * passes the loaded storeDTO on.
     */
    @OnClick({R.id.iv_shop, R.id.ll_shop, R.id.tv_collection, R.id.tv_collection_finish, R.id.iv_x, R.id.iv_report})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_shop:
            case R.id.ll_shop:
                finish();
                ShopDetailAty.newInstance(getActivity(), storeId);
                break;
            case R.id.tv_collection:
                toCollection();
                break;
            case R.id.tv_collection_finish:
                cancelCollection();
                break;
            case R.id.iv_x:
                finish();
                break;
            case R.id.iv_report:
                ShopReportAty.newInstance(getActivity(), storeDTO);
                break;
        }
    }

    /**
     * Posts orderCollect with flag 1. The buttons swap only after the server confirms, so a
     * failure leaves the shown state as it was.
     */
    private void toCollection() {
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Post.orderCollect(Constent.getUserId(), storeDTO.getStoreId() + "", 1), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String result, String extra) {
                tvCollectionFinish.setVisibility(View.VISIBLE);
                tvCollection.setVisibility(View.GONE);
                ToastUtil.showMessage(getActivity(), "收藏店铺成功！");
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void Faill(String error, String msg) {
                ToastUtil.showMessage(getActivity(), error);
            }
        });
    }

    /**
     * Mirror of toCollection with flag 0, restoring the collect button after the server confirms.
     */
    private void cancelCollection() {
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Post.orderCollect(Constent.getUserId(), storeDTO.getStoreId() + "", 0), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String result, String extra) {
                tvCollectionFinish.setVisibility(View.GONE);
                tvCollection.setVisibility(View.VISIBLE);

                ToastUtil.showMessage(getActivity(), "取消收藏店铺成功！");
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void Faill(String error, String msg) {
                ToastUtil.showMessage(getActivity(), error);
            }
        });
    }


}
