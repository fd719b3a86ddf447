/*
 * Builds the personal-center screen: a header with the user's avatar and nickname, a five-cell
 * grid of shortcuts and a list of settings entries, where each row opens another screen chosen by
 * its position. On setup, ButterKnife binds the views, the two fixed lists are built and the user
 * info is fetched. The parsed bean is cached in Constent, and the header is drawn from that cache
 * both after the fetch and when an EDIT_USERINFO event arrives. The customer-service entry fetches
 * a hotline number and offers to dial it. onDestroyView releases the bindings, which nulls the
 * view fields that late callbacks check.
 */
package com.talveza.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talveza.R;
import com.talveza.activity.AccountInfoAty;
import com.talveza.activity.AddrListAty;
import com.talveza.activity.AgreementAndPolicyAty;
import com.talveza.activity.CommentListAty;
import com.talveza.activity.CouponAty;
import com.talveza.activity.FootPrintAty;
import com.talveza.activity.InviteFriendAty;
import com.talveza.activity.MyCollectionAty;
import com.talveza.activity.SetAty;
import com.talveza.activity.WriteUrlAddrAty;
import com.talveza.adapter.MineCommonlyFunctionAdapter;
import com.talveza.adapter.MineItemAdapter;
import com.talveza.base.BaseFragment;
import com.talveza.bean.UserInfoBean;
import com.talveza.constent.Constent;
import com.talveza.dialog.CallCustomerDialog;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.ToastUtil;
import com.talveza.event.MyEvent;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.tencentim.ChatListAty;
import com.talveza.utils.GlideUtils;
import com.talveza.utils.GsonUtils;
import com.talveza.utils.IntentUtils;
import com.talveza.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment {

    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.rv_commonly_function)
    RecyclerView rvCommonlyFunction;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.rl_settlt_in)
    RelativeLayout rlSettltIn;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    /**
     * Holds the binding created in injectFragment. onDestroyView releases it, and it must be
     * released only once.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_name)
    TextView tvName;
    private MineItemAdapter itemAdapter;
    private MineCommonlyFunctionAdapter commonlyFunctionAdapter;
    /**
     * Set from each user-info response. The header does not read this field; it reads the copy
     * stored in Constent.
     */
    private UserInfoBean userBean;

    /**
     * Only EDIT_USERINFO is acted on; other events fall through the switch. The header is redrawn
     * from the bean cached in Constent, so the screen that edits the profile has to update that
     * cache before posting.
     */
    @Subscribe
    public void onEvent(MyEvent event) {
        switch (event) {
            case EDIT_USERINFO:
                loadEvent();
                break;
        }
    }

    /**
     * Returning true opts this fragment into event registration, which onEvent depends on.
     */
    @Override
    protected boolean needRegisterEventBus() {
        return true;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_mine;
    }

    /**
     * An empty Bundle is still attached, so getArguments() never returns null for this fragment.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void injectFragment(View view) {
        // Binding has to come first, because initAdapter uses the RecyclerView fields and
        // loadData's callback checks tvName.
        unbinder = ButterKnife.bind(this, view);
        initAdapter();
        loadData();
    }

    private void loadData() {
        // Requests the profile of the user id stored in Constent.
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GET_USER_INFO(Constent.getUserId()), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String response, String num) {
                userBean = GsonUtils.INSTANCE.getBean(response, UserInfoBean.class);
                // Cached globally, so loadEvent and any later EDIT_USERINFO redraw read this bean.
                Constent.setUserBean(userBean);
                // unbind sets tvName to null, so a response that arrives after the view is
                // destroyed updates only the cache and skips the header.
                if (tvName != null) {
                    loadEvent();
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void Faill(String message, String code) {
                ToastUtil.showMessage(getContext(), message);
            }
        });
    }

    /**
     * Reads the bean from Constent instead of userBean, so it works the same way after a fetch and
     * after an event. It needs a cached bean and bound views.
     */
    private void loadEvent() {
        GlideUtils.setImage(ivHead, Constent.getUserBean().getAvatar(), R.mipmap.ic_head);
        tvName.setText(Constent.getUserBean().getNickname());
    }

    private void initAdapter() {
        // The order of this list fixes the positions used by onItemClickListenerMcf: 0 collection,
        // 1 footprint, 2 address, 3 comments, 4 coupons.
        List<MineCommonlyFunctionAdapter.McfBean> commonlyList = new ArrayList();
        commonlyList.add(new MineCommonlyFunctionAdapter.McfBean("我的收藏", R.mipmap.ic_star_sc));
        commonlyList.add(new MineCommonlyFunctionAdapter.McfBean("我的足迹", R.mipmap.ic_footprint));
        commonlyList.add(new MineCommonlyFunctionAdapter.McfBean("我的地址", R.mipmap.ic_my_location));
        commonlyList.add(new MineCommonlyFunctionAdapter.McfBean("点评中心", R.mipmap.ic_comment));
        commonlyList.add(new MineCommonlyFunctionAdapter.McfBean("优惠券", R.mipmap.ic_home_mine_coupon));
        commonlyFunctionAdapter = new MineCommonlyFunctionAdapter(commonlyList);
        // Five columns put all five shortcuts in one row, and vertical scrolling is disabled.
        rvCommonlyFunction.setLayoutManager(new GridLayoutManager(getActivity(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvCommonlyFunction.setAdapter(commonlyFunctionAdapter);
        commonlyFunctionAdapter.setOnItemClickListener(onItemClickListenerMcf);

        // The order here fixes the positions handled by onItemClickListenerItem, from 0 customer
        // service to 3 address setting.
        List<MineItemAdapter.ItemBean> itemList = new ArrayList();
        itemList.add(new MineItemAdapter.ItemBean("联系客服", R.mipmap.ic_contact_customer));
        itemList.add(new MineItemAdapter.ItemBean("平台规则", R.mipmap.ic_rule));
        // The third argument is true whenever Constent.getLastVersion() is not equal to this
        // literal. What it changes is decided inside MineItemAdapter.
        itemList.add(new MineItemAdapter.ItemBean("设置", R.mipmap.ic_set, !"2.0.4".equals(Constent.getLastVersion())));
        itemList.add(new MineItemAdapter.ItemBean("设置地址", R.mipmap.ic_set));
        itemAdapter = new MineItemAdapter(itemList);
        rvItem.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvItem.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(onItemClickListenerItem);

    }

    /**
     * Dispatches by position alone, so inserting or reordering entries in itemList requires
     * matching changes to these cases.
     */
    OnItemClickListener onItemClickListenerItem = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            switch (position) {
                case 0:
                    loadCustomerPhone();
                    break;
                case 1:
                    AgreementAndPolicyAty.newInstance(getActivity());
                    break;
                case 2:
                    IntentUtils.startAty(getActivity(), SetAty.class);
                    break;
                case 3:
                    WriteUrlAddrAty.newInstance(getActivity());
                    break;
            }
        }
    };
    /**
     * Dispatches by position alone, in step with the order of commonlyList.
     */
    OnItemClickListener onItemClickListenerMcf = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            switch (position) {
                case 0:
                    IntentUtils.startAty(getActivity(), MyCollectionAty.class);
                    break;
                case 1:
                    IntentUtils.startAty(getActivity(), FootPrintAty.class);
                    break;
                case 2:
                    IntentUtils.startAty(getActivity(), AddrListAty.class);
                    break;
                case 3:
                    IntentUtils.startAty(getActivity(), CommentListAty.class);
                    break;
                case 4:
                    IntentUtils.startAty(getActivity(), CouponAty.class);
                    break;
            }
        }
    };

    /**
     * Shows a progress dialog, fetches the hotline, reads its "phone" field and offers it in a
     * confirm dialog; confirming dials the number. The progress dialog is closed only in onFinish.
     */
    private void loadCustomerPhone() {
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GET_CONSUMER_HOTLINE(), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String response, String num) {
                try {
                    // A response that is not a JSON object, or that has no "phone" key, throws
                    // JSONException and ends in the error toast below.
                    String phone = new JSONObject(response).getString("phone");
                    new CallCustomerDialog(getActivity()).show(phone, new CallCustomerDialog.Listener() {
                        @Override
                        public void onSure() {
                            IntentUtils.callPhone(getActivity(), phone);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showMessage(getActivity(), "获取不到客服电话！");
                }
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void Faill(String message, String code) {
                ToastUtil.showMessage(getActivity(), message);
            }
        });
    }

    /**
     * Clearing the bindings nulls the view fields that the loadData callback tests. A second
     * unbind would throw IllegalStateException.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * rl_head is bound only for clicks and has no field. rl_settlt_in only shows a toast.
     */
    @OnClick({R.id.iv_msg, R.id.rl_head, R.id.tv_join, R.id.rl_settlt_in})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_msg:
                IntentUtils.startAty(getActivity(), ChatListAty.class);
                break;
            case R.id.rl_head:
                startActivity(new Intent(getActivity(), AccountInfoAty.class));
                break;
            case R.id.tv_join:
                InviteFriendAty.newInstance(getActivity());
                break;
            case R.id.rl_settlt_in:
                ToastUtil.showMessage(getActivity(), "入驻");
                break;
        }
    }
}
