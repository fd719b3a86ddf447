/*
 * Shows a one-to-one Tencent IM chat and adapts it to whether the peer owns a store. onCreate
 * builds the chat layout from the ChatInfo in the launching intent, installs custom message
 * drawing, styles the title and input bar, then looks up the store by the peer's IM id. A found
 * store enables a pinned bar with call and enter-shop buttons and possibly a live banner. A system
 * account makes the chat read-only, and any other lookup error offers a report button. storeDTO
 * and isSystem are shared state that only loadStore's callbacks set.
 */
package com.talveza.tencentim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.talveza.R;
import com.talveza.activity.ShopDetailAty;
import com.talveza.activity.ShopReportAty;
import com.talveza.activity.TxPullAty;
import com.talveza.base.BaseAty;
import com.talveza.constent.Constent;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.TipsDialog;
import com.talveza.dialog.ToastUtil;
import com.talveza.dto.StoreDTO;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.utils.GsonUtils;
import com.talveza.utils.IntentUtils;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class ChatAty extends BaseAty {
    MChatLayout chatLayout;
    /**
     * Replaced in initView by the ChatInfo from the launching intent; this default only exists
     * until then.
     */
    ChatInfo chatInfo = new ChatInfo();
    ChatLayoutHelper helper;
    LottieAnimationView lav;
    RelativeLayout rl_live;
    StoreDTO storeDTO;
    /**
     * Starts true and is settled by loadStore's callbacks; initNoticeLayout reads it, so the
     * notice bar is built only after the store lookup answers.
     */
    boolean isSystem=true;

    public static void newInstance(Context context, ChatInfo chatInfo) {
        Intent intent = new Intent(context, ChatAty.class);
        intent.putExtra("chatInfo", chatInfo);
        // NEW_TASK lets callers start the chat from a non-Activity context; the "chatInfo" key
        // must match the one read in initView.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Builds a ChatInfo with only id and display name; the chat type is not set here.
     */
    public static void newInstance(Context context, String id, String chatName) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(id);
        chatInfo.setChatName(chatName);
        Intent intent = new Intent(context, ChatAty.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_chat);
        // initView must run first: it assigns chatLayout and chatInfo, which the later init steps
        // and loadStore's lookup by chatInfo id all use.
        helper = new ChatLayoutHelper(getActivity());
        initView();
        initCustomMsg();
        initTitle();
        initInputLayout();
        loadStore();
    }

    private void loadStore() {
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GET_STORE_BY_IMID(chatInfo.getId()), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String response, String url) {
                // A store exists for this IM id, so the notice bar is pinned visible, and the live
                // banner appears only when businessStatus equals 3.
                isSystem = false;
                initNoticeLayout();
                storeDTO = GsonUtils.INSTANCE.getBean(response, StoreDTO.class);
                rl_live.setVisibility(storeDTO.getBusinessStatus() == 3 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void Faill(String error, String code) {

                // Per its comment this code denotes a system account, so the chat becomes
                // read-only by hiding the input bar and the title's right group.
                if (code.equals("IM_ID_SYSTEM")){
                    //系统账号
                    isSystem = true;
                    initNoticeLayout();
                    chatLayout.getInputLayout().setVisibility(View.GONE);
                    chatLayout.getTitleBar().getRightGroup().setVisibility(View.GONE);
                }else {
                    //找不到店铺
                    new TipsDialog(getActivity()).show(error, new TipsDialog.OnDialogListener() {
                        @Override
                        public void onSure() {
                            finish();
                        }
                    });
                    chatLayout.getTitleBar().getRightTitle().setText("举报");
                    chatLayout.getTitleBar().getRightGroup().setVisibility(View.VISIBLE);
                    chatLayout.getTitleBar().getRightIcon().setVisibility(View.GONE);
                }
                rl_live.setVisibility(View.GONE);
            }
        });


    }

    private void initCustomMsg() {
        helper.customizeChatLayout(chatLayout);
    }

    /**
     * 顶部的拨打电话、进店按钮
     */
    private void initNoticeLayout() {
        // A system chat gets a notice bar that is not pinned visible, while a store chat keeps it
        // always shown; each call inflates and adds another copy of the button row.
        boolean alwaysShow =  !isSystem;
        NoticeLayout noticeLayout = chatLayout.getNoticeLayout();
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.incl_business_chat_btns, null);
        LinearLayout ll_call = inflate.findViewById(R.id.ll_call);
        LinearLayout ll_shop_into = inflate.findViewById(R.id.ll_into_shop);
        noticeLayout.addView(inflate);
        inflate.bringToFront();
        // The notice layout's own text areas are hidden, so only the inflated call and enter-shop
        // buttons show.
        noticeLayout.getContent().setVisibility(View.GONE);
        noticeLayout.getContentExtra().setVisibility(View.GONE);
        noticeLayout.setBackgroundResource(R.color.white);
        ll_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toCall();
            }
        });
        ll_shop_into.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toShop();
            }
        });
        noticeLayout.alwaysShow(alwaysShow);
    }

    private void toShop() {
        ShopDetailAty.newInstance(getActivity(), storeDTO.getStoreId() + "");
    }

    private void toCall() {
        // storeDTO stays null until loadStore succeeds, so before then, and for system or
        // storeless chats, calling is refused with a toast.
        if (storeDTO == null) {
            ToastUtil.showMessage(getActivity(), "当前无法打电话！");
        } else {
            IntentUtils.callPhone(getActivity(), storeDTO.getStorePhone());
        }
    }


    private void initInputLayout() {
        MInputLayout inputLayout = chatLayout.getInputLayout();
        inputLayout.disableSendFileAction(true);
        inputLayout.disableVideoRecordAction(true);
        // The call action is offered only when the logged-in user's auth value is 1; this reads
        // the bean stored at login, so Constent must already hold it.
        if (Constent.getUserBean().getAuth() == 1) {
            inputLayout.setShowCall(true);
        }else {
            inputLayout.setShowCall(false);
        }
    }

    private void initTitle() {
        TitleBarLayout layout = chatLayout.getTitleBar();
        layout.getMiddleTitle().setTextColor(0xff1f1f1f);
        layout.setBackgroundColor(0xffffffff);
        layout.setLeftIcon(R.mipmap.ic_back_black);
        layout.getRightGroup().setVisibility(View.GONE);
        layout.getLeftGroup().setVisibility(View.VISIBLE);
        // The right title becomes visible only in loadStore's no-store branch, where it reads 举报
        // and opens the report screen with the current storeDTO.
        layout.getRightTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopReportAty.newInstance(getActivity(),storeDTO);
            }
        });
    }

    private void initView() {
        chatLayout = findViewById(R.id.chat_layout);
        chatLayout.initDefault();
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        chatLayout.setChatInfo(chatInfo);

        lav = findViewById(R.id.lav);
        rl_live = findViewById(R.id.rl_live);
        rl_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toWatchLive();
            }
        });
    }

    private void toWatchLive() {
        TxPullAty.newInstance(getActivity(),storeDTO.getStoreId()+"");
    }

}
