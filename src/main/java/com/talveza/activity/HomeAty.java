/*
 * Hosts the main screen: a three-page pager (home, orders, mine) whose bottom bar is kept in step
 * by setBottomSel, the one method that taps, page swipes and bus events all route through.
 * onCreate binds views, builds the fragments and tab lists, selects tab 0, asks for location
 * permission, logs into the IM kit with the user's identifier and signature, and fetches alert
 * images. The home fragment's menu state is shared: while its menu is open, a tab change only
 * closes the menu, and its show/hide callback toggles a mask view. Back needs a second press
 * within two seconds to finish every stacked activity.
 */
package com.talveza.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talveza.R;
import com.talveza.adapter.InstiAdapter;
import com.talveza.base.ActivityStashManager;
import com.talveza.base.BaseFragment;
import com.talveza.base.BaseNoTopAty;
import com.talveza.bean.HomeAlertBean;
import com.talveza.constent.Constent;
import com.talveza.dialog.ActiveDialog;
import com.talveza.dialog.NoLocationDialog;
import com.talveza.dialog.ToastUtil;
import com.talveza.event.MyEvent;
import com.talveza.fragment.HomeFragment;
import com.talveza.fragment.MineFragment;
import com.talveza.fragment.OrderFragment;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.tencentim.TuiKitUtils;
import com.talveza.utils.GsonUtils;
import com.talveza.utils.StringUtils;
import com.talveza.view.NoScrollViewPager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class HomeAty extends BaseNoTopAty {

    /**
     * Pages in tab order; indices 0, 1 and 2 are the same indices that setBottomSel, onClick and
     * OnEvent use, and the adapter reads this list.
     */
    public   ArrayList<BaseFragment> fragment = new ArrayList<>();
    HomeFragment homeFragment;
    OrderFragment orderFragment;
    MineFragment mineFragment;
    @BindView(R.id.mviewpager)
    NoScrollViewPager mviewpager;

    private InstiAdapter mInstiadapter;

    /**
     * Parallel to fragment by index: the text views whose selected state or visibility marks the
     * current tab.
     */
    private List<View> btnBottomsNor = new ArrayList<>();
    /**
     * Icons by tab index; setBottomSel only ever swaps index 0, showing the home icon in place of
     * the home text while home is current.
     */
    private List<View> btnBottomsSel = new ArrayList<>();
    @BindView(R.id.tv_home) TextView tvHome;
    @BindView(R.id.tv_order) TextView tvOrder;
    @BindView(R.id.tv_mine) TextView tvMine;
    @BindView(R.id.view_home_menu_mask) View viewHomeMenuMask;
    @BindView(R.id.iv_home) ImageView ivHome;
    @BindView(R.id.iv_order) ImageView ivOrder;
    @BindView(R.id.iv_mine) ImageView ivMine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_home);
        ButterKnife.bind(this);

        // Order matters: initFragment fills the tab lists from views bound just above, and
        // initView and initPermissions both use homeFragment, which initFragment creates.
        initFragment();
        initView();
        initPermissions();

        TuiKitUtils.login(Constent.getUserBean().getImIdentifier(), Constent.getUserBean().getUserSig());

        loadAlertImg();
    }

    private void loadAlertImg(){
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GET_USERALERT_IMAGES(Constent.getUserId()), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String result, String code) {
                List<HomeAlertBean> l = GsonUtils.INSTANCE.getBeanList(result,HomeAlertBean.class);
                // Dialogs are created from the last item back to the first, one for each item with
                // a non-empty image; choosing a dialog's action opens NewbornZoneAty. For items A,
                // B, C the dialogs are shown for C, then B, then A.
                Collections.reverse(l);
                if(l!=null&&l.size()>0){
                    for (int i=0;i<l.size();i++){
                        if(!StringUtils.isEmpt(l.get(i).getImage())){
                            ActiveDialog activeDialog = new ActiveDialog(getActivity());
                            activeDialog.show(l.get(i).getImage(),new ActiveDialog.OnDialogListener() {
                                @Override
                                public void onActive() {
                                    NewbornZoneAty.newInstance(getActivity());
                                }
                            });
                        }
                    }
                }
            }
            // A failed request shows nothing to the user.
            @Override
            public void Faill(String error, String code) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Lets other screens switch tabs over the event bus: TO_HOME and LOOK_AROUND_OTHER go to home,
     * TO_COMMENT_ORDER and JUMP_ORDER_LIST go to orders, and any other value is ignored.
     */
    @Subscribe
    public void OnEvent(MyEvent myEvent){
        switch (myEvent){
            case TO_HOME:
                setBottomSel(0);
                break;
            case LOOK_AROUND_OTHER:
                setBottomSel(0);
                break;
            case TO_COMMENT_ORDER:
                setBottomSel(1);
                break;
            case JUMP_ORDER_LIST:
                setBottomSel(1);
                break;
        }

    }

    /**
     * The home fragment calls this when its menu opens or closes, and the mask follows the
     * reported state.
     */
    HomeFragment.ShowHideManuListener showHideManuListener = new HomeFragment.ShowHideManuListener() {
        @Override
        public void onShowHide(boolean isShow) {
            if(isShow){
                viewHomeMenuMask.setVisibility(View.VISIBLE);
            }else{
                viewHomeMenuMask.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Location is initialised on both grant and denial, so the home page sets up location either
     * way. On denial a dialog offers a retry that re-runs this whole request, and cancelling
     * leaves things as they are.
     */
    private void initPermissions(){
        XXPermissions.with(this)
                .permission(Permission.ACCESS_FINE_LOCATION,Permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        homeFragment.initLocation();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        homeFragment.initLocation();
                        NoLocationDialog noLocationDialog = new NoLocationDialog(getActivity());
                        noLocationDialog.showPermissionEvent(new NoLocationDialog.OnDialogPermissionListener() {
                            @Override
                            public void onTodo() {
                                initPermissions();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                });
    }

    private void initFragment() {
        homeFragment = HomeFragment.newInstance();
        homeFragment.setShowHideManuListener(showHideManuListener);

        orderFragment = OrderFragment.newInstance();
        mineFragment = MineFragment.newInstance();

        fragment.add(homeFragment);
        fragment.add(orderFragment);
        fragment.add(mineFragment);

        btnBottomsNor.add(tvHome);
        btnBottomsNor.add(tvOrder);
        btnBottomsNor.add(tvMine);

        btnBottomsSel.add(ivHome);
        btnBottomsSel.add(ivOrder);
        btnBottomsSel.add(ivMine);

        mInstiadapter = new InstiAdapter(getSupportFragmentManager(), fragment);

        mviewpager.setAdapter(mInstiadapter);
        // Swipes and programmatic page changes both land here, which keeps the bottom bar matched
        // to the visible page.
        mviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                setBottomSel(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Time in milliseconds of the last back press that showed the exit hint; the starting value of
     * 0 makes the first press always show it.
     */
    long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super keeps back from closing this screen directly; exit
        // decides instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return  false;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void initView(){
        setBottomSel(0);
        // With three pages, a limit of 2 keeps all of them alive whichever page is current, so
        // switching tabs does not recreate page views.
        mviewpager.setOffscreenPageLimit(2);
    }

    @OnClick({R.id.tv_home,R.id.tv_order,R.id.tv_mine,R.id.iv_home, R.id.iv_order, R.id.iv_mine, R.id.rl_home, R.id.rl_order, R.id.rl_mine})
    public void onClick(View v) {
        // The text, icon and row container of each tab all select the same index.
        switch (v.getId()) {
            //底部导航
            case R.id.tv_home:
            case R.id.iv_home:
            case R.id.rl_home:
                setBottomSel(0);
                break;
            case R.id.tv_order:
            case R.id.iv_order:
            case R.id.rl_order:
                setBottomSel(1);
                break;
            case R.id.tv_mine:
            case R.id.iv_mine:
            case R.id.rl_mine:
                setBottomSel(2);
                break;
        }
    }

    private void exit() {
        // For example, a press at 10000 ms with exitTime 0 shows the hint and stores 10000. A
        // second press at 11500 ms is only 1500 ms later, so every activity is finished. A second
        // press at 12500 ms instead shows the hint again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtil.showMessage(getActivity(), "再点击一次退出");
            exitTime = System.currentTimeMillis();
        } else {
            ActivityStashManager.getInstance().finishAllActivity();
            finish();
        }
    }


    private void setBottomSel(int position){
        // While the home menu is open, the requested tab is dropped: the tap only closes the menu
        // through clickOtherEvent, and the bar and pager stay unchanged. The null check covers the
        // case where the presenter is not yet set.
        if(homeFragment.homeManuPresenter!=null&&homeFragment.homeManuPresenter.isMenuShow){
            homeFragment.homeManuPresenter.clickOtherEvent();
            return;
        }

        for(int i=0;i<btnBottomsNor.size();i++){
            if(i==position){
                // Home marks its state by swapping its text for its icon; the other tabs rely on
                // the text view's selected state.
                if(i==0){
                    btnBottomsNor.get(i).setVisibility(View.GONE);
                    btnBottomsSel.get(i).setVisibility(View.VISIBLE);
                }else{
                    btnBottomsNor.get(i).setSelected(true);
                }
                // Any onPageSelected this triggers calls back with the same position, which
                // reapplies the same state.
                mviewpager.setCurrentItem(position);
            }else{
                if(i==0){
                    btnBottomsNor.get(i).setVisibility(View.VISIBLE);
                    btnBottomsSel.get(i).setVisibility(View.GONE);
                }else{
                    btnBottomsNor.get(i).setSelected(false);
                }

            }
        }
    }
}
