/*
 * Drives the home screen's drop-down filter menu. It keeps two tab bars, a paged list and a scroll
 * container in step, and turns the user's choices into public filter fields. Tapping one of three
 * filter tabs opens an animated panel with one of three sections: sort options, a two-level dish
 * category list, or speed and distance chips. Confirming a choice writes storeConditions,
 * dishesConditions, minute or kilometer, relabels the tab and calls onLoadShop. The constructor
 * builds the adapters, but setCallBack must be called before any tab tap, and
 * initManu(HomeCategoryBean) must be called before the sort and category lists show anything.
 */
package com.talveza.presenter;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talveza.R;
import com.talveza.adapter.HomeMenuCpAdapter;
import com.talveza.adapter.HomeMenuCxAdapter;
import com.talveza.adapter.HomeMenuSpeedAdapter;
import com.talveza.adapter.HomeMenuZhpxAdapter;
import com.talveza.base.BaseFragment;
import com.talveza.bean.HomeCategoryBean;
import com.talveza.constent.Constent;
import com.talveza.dialog.ToastUtil;
import com.talveza.dto.StoreCategoryAllVo;
import com.talveza.fragment.HomeFragment;
import com.talveza.view.HomeScreenView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeManuPresenter {

    /**
     * Every tab-state change is applied to both bars, and the per-tab selection flags are read
     * only from hsvTop, so the two must receive the same calls.
     */
    HomeScreenView hsv;
    HomeScreenView hsvTop;
    ViewPager viewpager;
    NestedScrollView scrollView;
    RecyclerView rvZhpx;
    RecyclerView rvCx;
    RecyclerView rvCp;
    RelativeLayout rlQbcp;
    RecyclerView rvSpeed;
    RecyclerView rvFar;
    TextView tvReset;
    TextView tvSure;
    RelativeLayout rlPopAnimation;
    RelativeLayout rlSpeedFar;
    View viewMenuMask;
    CallBack callBack;

    private HomeMenuZhpxAdapter zhpxAdapter;
    private HomeMenuCxAdapter cxAdapter;
    private HomeMenuCpAdapter cpAdapter;
    private HomeMenuSpeedAdapter speedAdapter;
    private HomeMenuSpeedAdapter farAdapter;
    /**
     * Speed and distance indexes saved on the last confirm, or -1 for none; clickOtherEvent uses
     * them to restore the chips after an unconfirmed Reset.
     */
    private int speedPosition = -1;
    private int farPosition = -1;
    /**
     * True from the moment the panel opens until its hide animation ends, not until hideMenu is
     * called.
     */
    public boolean isMenuShow = false;
    HomeCategoryBean categoryBean;
    /**
     * Section now shown: 0 sort, 1 categories, 2 speed/distance; hideMenu sets it to -1.
     */
    private int showMenuPosition;
    BaseFragment fragment;
    HomeFragment.ShowHideManuListener showHideManuListener;
    List<String> listFar = new ArrayList<>();
    List<String> listSpeed = new ArrayList<>();

    /**
     * Public so the onLoadShop handler can read them; each is assigned before onLoadShop is
     * called.
     */
    public String dishesConditions = "";
    public String storeConditions = "";
    /**
     * Stays -1 when no speed option is selected at confirm time.
     */
    public int minute = -1;//速度
    public double kilometer = -1.0;//距离

    /**
     * findView must run before initManu because initManu attaches adapters to the views it looks
     * up; callBack and showHideManuListener stay null until setCallBack.
     */
    public HomeManuPresenter(BaseFragment fragment) {
        showMenuPosition = 0;
        this.fragment = fragment;
        findView();
        initManu();
    }

    /**
     * Looks up the views from the fragment and attaches the shared click and tab listeners.
     */
    private void findView() {
        hsv = fragment.findViewById(R.id.hsv);
        hsvTop = fragment.findViewById(R.id.hsv_top);
        viewpager = fragment.findViewById(R.id.viewpager);
        scrollView = fragment.findViewById(R.id.scrollView);
        rvZhpx = fragment.findViewById(R.id.rv_zhpx);
        rvCx = fragment.findViewById(R.id.rv_cx);
        rvCp = fragment.findViewById(R.id.rv_cp);
        rlQbcp = fragment.findViewById(R.id.rl_qbcp);
        rvSpeed = fragment.findViewById(R.id.rv_speed);
        rvFar = fragment.findViewById(R.id.rv_far);
        tvReset = fragment.findViewById(R.id.tv_reset);
        tvSure = fragment.findViewById(R.id.tv_sure);
        rlPopAnimation = fragment.findViewById(R.id.rl_pop_animation);
        rlSpeedFar = fragment.findViewById(R.id.rl_speed_far);
        viewMenuMask = fragment.findViewById(R.id.view_menu_mask);

        tvReset.setOnClickListener(onClickListener);
        tvSure.setOnClickListener(onClickListener);
        viewMenuMask.setOnClickListener(onClickListener);

        // Both bars get the same listener, so a tap on either runs identical handling.
        hsv.setOnScreenListener(onScreenListener);
        hsvTop.setOnScreenListener(onScreenListener);
    }

    /**
     * Returns true in every case, so the three filter tab handlers always go on to open the menu.
     */
    public boolean getManuEnable() {
        return true;
    }

    HomeScreenView.OnScreenListener onScreenListener = new HomeScreenView.OnScreenListener() {
        @Override
        public void onRecommend() {
            hsv.onRecommend();
            hsvTop.onRecommend();
            // Page 0 holds the recommended content and page 1 the live content; both bars are
            // updated first so their highlight matches the page.
            viewpager.setCurrentItem(0);
            callBack.onScrollTo();
        }

        @Override
        public void onLive() {
            hsv.onLive();
            hsvTop.onLive();
            viewpager.setCurrentItem(1);
            callBack.onScrollTo();
        }

        @Override
        public void onZhpx() {
            if (!getManuEnable()) {
                ToastUtil.showMessage(fragment.getContext(), "数据太少了，不用筛选！");
                return;
            }
            // Tab indexes 0, 1 and 2 are the same values showMenu and MenuShowStyle use for the
            // sort, category and speed/distance sections.
            hsv.OnTabEvent(0);
            hsvTop.OnTabEvent(0);
            callBack.onScrollTo();
            showMenu(0);
        }

        @Override
        public void onQbcp() {
            if (!getManuEnable()) {
                ToastUtil.showMessage(fragment.getContext(), "数据太少了，不用筛选！");
                return;
            }
            hsv.OnTabEvent(1);
            hsvTop.OnTabEvent(1);
            callBack.onScrollTo();
            showMenu(1);
        }

        @Override
        public void onSdjl() {
            if (!getManuEnable()) {
                ToastUtil.showMessage(fragment.getContext(), "数据太少了，不用筛选！");
                return;
            }
            hsv.OnTabEvent(2);
            hsvTop.OnTabEvent(2);
            callBack.onScrollTo();
            showMenu(2);
        }
    };

    /**
     * Handles three cases: menu closed opens it, another tab switches sections, and the same tab
     * closes it after undoing unconfirmed state.
     */
    private void showMenu(int position) {
        // Returning true consumes every touch before the scroll view sees it, so the page cannot
        // scroll under the open panel.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;//listView禁止滚动
            }
        });
        if (isMenuShow) {
            // When switching tabs, the tab being left drops back to its normal label unless hsvTop
            // flags it as already holding a confirmed selection.
            if (showMenuPosition != position) {
                switch (showMenuPosition) {//之前点击的tab position
                    case 0:
                        if (!hsvTop.isSelOne) {
                            hsvTop.OnTabNorFinishEvent(showMenuPosition, "");
                            hsv.OnTabNorFinishEvent(showMenuPosition, "");
                        }
                        break;
                    case 1:
                        if (!hsvTop.isSelTwo) {
                            hsvTop.OnTabNorFinishEvent(showMenuPosition, "");
                            hsv.OnTabNorFinishEvent(showMenuPosition, "");
                        }
                        break;
                    case 2:
                        if (!hsvTop.isSelThree) {
                            hsvTop.OnTabNorFinishEvent(showMenuPosition, "");
                            hsv.OnTabNorFinishEvent(showMenuPosition, "");
                            // Also clears the speed and distance chips so an unconfirmed pick does
                            // not survive leaving that tab.
                            resetSpeed();
                        }
                        break;
                }
                // The panel stays open; only the visible section changes.
                MenuShowStyle(position);
            } else {//重复点击
                // On a second tap of the open tab, each section resets its unconfirmed state
                // before the menu closes. Sort and category go back to item 0, and the dish list
                // is emptied.
                switch (showMenuPosition) {
                    case 0:
                        if (!hsvTop.isSelOne) {
                            hsv.OnTabNorFinishEvent(position, "");
                            hsvTop.OnTabNorFinishEvent(position, "");
                            zhpxAdapter.setPosition(0);//标记选中，更新图标
                            zhpxAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 1:
                        if (!hsvTop.isSelTwo) {
                            hsv.OnTabNorFinishEvent(position, "");
                            hsvTop.OnTabNorFinishEvent(position, "");
                            cxAdapter.setPosition(0);//标记选中，更新图标
                            cxAdapter.notifyDataSetChanged();
                            cpAdapter.setDiffNewData(new ArrayList());
                            cpAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 2:
                        if (!hsvTop.isSelThree) {
                            resetSpeed();
                            hsv.OnTabNorFinishEvent(position, "");
                            hsvTop.OnTabNorFinishEvent(position, "");
                        }
                        break;
                }
                hideMenu();
            }
        } else {
            // Panel and mask are made visible before the animation starts, and the listener is
            // told the menu is showing.
            rlPopAnimation.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.home_menu_in_anim);
            rlPopAnimation.startAnimation(animation);
            viewMenuMask.setVisibility(View.VISIBLE);
            showHideManuListener.onShowHide(true);
            isMenuShow = true;
            MenuShowStyle(position);
        }
    }

    /**
     * Records the position and shows exactly one of the three sections; any other value only
     * updates showMenuPosition.
     */
    private void MenuShowStyle(int position) {
        showMenuPosition = position;
        switch (position) {
            case 0:
                rvZhpx.setVisibility(View.VISIBLE);
                rlQbcp.setVisibility(View.GONE);
                rlSpeedFar.setVisibility(View.GONE);
                break;
            case 1:
                rvZhpx.setVisibility(View.GONE);
                rlQbcp.setVisibility(View.VISIBLE);
                rlSpeedFar.setVisibility(View.GONE);
                break;
            case 2:
                rvZhpx.setVisibility(View.GONE);
                rlQbcp.setVisibility(View.GONE);
                rlSpeedFar.setVisibility(View.VISIBLE);
                break;
        }
    }

    //////////////////////////列表数据初始化///////////////////////////
    public void initManu() {
        //综合排序
        zhpxAdapter = new HomeMenuZhpxAdapter(new ArrayList<String>());
        // Creates every adapter with an empty list so clicks work before data arrives; sort and
        // category data come later from initManu(HomeCategoryBean).
        rvZhpx.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        rvZhpx.setAdapter(zhpxAdapter);
        //全部菜品
        cpAdapter = new HomeMenuCpAdapter(new ArrayList<String>());
        rvCp.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        rvCp.setAdapter(cpAdapter);
        //菜系
        cxAdapter = new HomeMenuCxAdapter(new ArrayList<String>());
        rvCx.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        rvCx.setAdapter(cxAdapter);
        //速度
        rvSpeed.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Speed and distance chips scroll horizontally and share one adapter class with separate
        // instances, so each keeps its own selected position.
        rvFar.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
        speedAdapter = new HomeMenuSpeedAdapter(new ArrayList<String>());
        farAdapter = new HomeMenuSpeedAdapter(new ArrayList<String>());
        rvSpeed.setAdapter(speedAdapter);
        rvFar.setAdapter(farAdapter);

        //速度列表
        listSpeed = Arrays.asList(Constent.SPEED_FILTER);
        //距离列表
        listFar = Arrays.asList(Constent.DISTANCE_FILTER);
        // Only the speed and distance lists are filled here, from the fixed arrays in Constent.
        speedAdapter.setList(listSpeed);
        farAdapter.setList(listFar);
    }

    /**
     * Fills the sort and category lists and installs their item handlers; calling it again
     * replaces both lists and both handlers.
     */
    public void initManu(HomeCategoryBean categoryBean) {
        this.categoryBean = categoryBean;

        //综合排序
        final List<String> listZhpx = new ArrayList<>();
        listZhpx.addAll(Constent.MULTI_SORT_LIST);
        zhpxAdapter.setList(listZhpx);
        zhpxAdapter.setOnItemListener(new HomeMenuZhpxAdapter.OnItemListener() {
            @Override
            public void onItemListener(int position) {
                // Item 0 resets the sort tab to its normal look with that item's text; any other
                // item marks the tab as selected.
                if (position == 0) {
                    hsv.OnTabNorFinishEvent(0, listZhpx.get(position));
                    hsvTop.OnTabNorFinishEvent(0, listZhpx.get(position));
                } else {
                    hsv.OnTabSelFinishEvent(0, listZhpx.get(position));
                    hsvTop.OnTabSelFinishEvent(0, listZhpx.get(position));
                }
                storeConditions = zhpxAdapter.getData().get(position);
                callBack.onLoadShop();
                hideMenu();
            }
        });

        //菜系
        List<String> listCx = new ArrayList<>();
        // Index 0 is the all-dishes entry, so category entry p corresponds to
        // getStoreCategoryAllVos().get(p - 1); with categories A and B, index 2 is B.
        listCx.add("全部菜品");
        for (int i = 0; i < categoryBean.getStoreCategoryAllVos().size(); i++) {
            listCx.add(categoryBean.getStoreCategoryAllVos().get(i).getCategoryName());
        }
        listCx.add("");
        cxAdapter.setList(listCx);
        cxAdapter.setOnItemListener(new HomeMenuCxAdapter.OnItemListener() {
            @Override
            public void onItemListener(int position) {
                // Choosing all dishes closes the menu at once; every other category waits for a
                // dish pick in the second list.
                if (position == 0) {//全部菜品
                    hsv.OnTabNorFinishEvent(1, listCx.get(position));
                    hsvTop.OnTabNorFinishEvent(1, listCx.get(position));
                    cpAdapter.setList(new ArrayList<String>());
                    hideMenu();
                    dishesConditions = "";
                    // Joins the first child id of every top-level category with commas. For
                    // example, first children 11 and 24 give "11,24". Each category must have at
                    // least one child, or get(0) throws.
                    for (int i = 0; i < categoryBean.getStoreCategoryAllVos().size(); i++) {
                        if (i == 0) {
                            dishesConditions += categoryBean.getStoreCategoryAllVos().get(i).getSonList().get(0).getCategoryId();
                        } else {
                            dishesConditions += "," + categoryBean.getStoreCategoryAllVos().get(i).getSonList().get(0).getCategoryId();
                        }
                    }
                    callBack.onLoadShop();
                    return;
                }

                List<String> listCp = new ArrayList<>();
                // Fills the second list with the child names of the tapped category, using the
                // same p - 1 offset.
                for (int i = 0; i < categoryBean.getStoreCategoryAllVos().get(position - 1).getSonList().size(); i++) {
                    listCp.add(categoryBean.getStoreCategoryAllVos().get(position - 1).getSonList().get(i).getCategoryName());
                }

                cpAdapter.setList(listCp);

                // A new listener replaces the old one on every category tap, so it always captures
                // the current category position and child list.
                cpAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, final int positionCp) {
                        // Child 0 labels the tab with the parent category's name; any other child
                        // labels it with its own name.
                        if (positionCp == 0) {
                            hsv.OnTabSelFinishEvent(1, listCx.get(position));
                            hsvTop.OnTabSelFinishEvent(1, listCx.get(position));
                        } else {
                            hsv.OnTabSelFinishEvent(1, listCp.get(positionCp));
                            hsvTop.OnTabSelFinishEvent(1, listCp.get(positionCp));
                        }
                        // A single child id replaces any comma-joined list left by the all-dishes
                        // path.
                        dishesConditions = categoryBean.getStoreCategoryAllVos().get(position - 1).getSonList().get(positionCp).getCategoryId();
                        callBack.onLoadShop();
                        hideMenu();
                    }
                });

            }
        });
    }

    /**
     * Scrolling resumes as soon as hiding starts, because returning false passes touches through
     * to the scroll view.
     */
    public void hideMenu() {
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;//恢复滚动
            }
        });
        // showMenuPosition is cleared at once but isMenuShow only at animation end, so during the
        // hide animation the switch in clickOtherEvent matches no case.
        showMenuPosition = -1;
        Animation animation = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.home_menu_out_anim);
        rlPopAnimation.startAnimation(animation);
        // The animation runs on later frames, so a listener set just after startAnimation still
        // receives onAnimationEnd.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isMenuShow = false;
                // Removing the listener entirely restores the scroll view's default touch
                // handling.
                scrollView.setOnTouchListener(null);
                rlPopAnimation.setVisibility(View.GONE);
                viewMenuMask.setVisibility(View.GONE);
                showHideManuListener.onShowHide(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Runs on a tap outside the panel. It undoes unconfirmed state for the open section the same
     * way a repeated tab tap does, then closes the menu; it does nothing when the menu is closed.
     */
    public void clickOtherEvent() {
        if (isMenuShow) {
            switch (showMenuPosition) {
                case 0:
                    if (!hsvTop.isSelOne) {
                        hsv.OnTabNorFinishEvent(showMenuPosition, "");
                        hsvTop.OnTabNorFinishEvent(showMenuPosition, "");
                        zhpxAdapter.setPosition(0);//标记选中，更新图标
                        zhpxAdapter.notifyDataSetChanged();

                    }
                    break;
                case 1:
                    if (!hsvTop.isSelTwo) {
                        hsv.OnTabNorFinishEvent(showMenuPosition, "");
                        hsvTop.OnTabNorFinishEvent(showMenuPosition, "");
                        cxAdapter.setPosition(0);//标记选中，更新图标
                        cxAdapter.notifyDataSetChanged();
                        cpAdapter.setDiffNewData(new ArrayList());
                        cpAdapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    if (!hsvTop.isSelThree) {
                        resetSpeed();
                        hsv.OnTabNorFinishEvent(showMenuPosition, "");
                        hsvTop.OnTabNorFinishEvent(showMenuPosition, "");
                    }
                    break;
            }
            // Both at -1 means the selection was cleared and not confirmed. This restores the last
            // confirmed speed and distance, and keeps the saved values for later restores.
            if (speedAdapter.getPosition() == -1 && farAdapter.getPosition() == -1) {
                speedAdapter.setPosition(speedPosition);
                speedAdapter.notifyDataSetChanged();
                farAdapter.setPosition(farPosition);
                farAdapter.notifyDataSetChanged();
            }
            hideMenu();
        }
    }

    /**
     * Clears only the chip highlights; minute and kilometer keep their old values until the next
     * confirm.
     */
    private void resetSpeed() {
        speedAdapter.setPosition(-1);
        farAdapter.setPosition(-1);
        speedAdapter.notifyDataSetChanged();
        farAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the speed/distance tab in its normal state when neither chip is chosen, and in its
     * selected state when either one is.
     */
    public void onMenuSure() {
        if (speedAdapter.getPosition() == -1 && farAdapter.getPosition() == -1) {
            hsv.OnTabNorFinishEvent(2, "速度距离");
            hsvTop.OnTabNorFinishEvent(2, "速度距离");
        } else {
            hsv.OnTabSelFinishEvent(2, "速度距离");
            hsvTop.OnTabSelFinishEvent(2, "速度距离");
        }
    }

    /**
     * onLoadShop is called after any filter field changes; onScrollTo is called on every tab tap,
     * before any menu opens.
     */
    public interface CallBack {
        void onLoadShop();

        void onScrollTo();
    }

    /**
     * Must run before the first tab tap or menu show and hide, because both references are used
     * without null checks.
     */
    public void setCallBack(CallBack callBack, HomeFragment.ShowHideManuListener showHideManuListener) {
        this.showHideManuListener = showHideManuListener;
        this.callBack = callBack;
    }

    /**
     * Handles the panel's Reset and Confirm buttons and the mask; only Confirm reloads data.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_reset://重置
                    // Reset keeps the panel open, so the user can pick again or dismiss;
                    // dismissing through the mask restores the saved picks.
                    resetSpeed();
                    break;
                case R.id.tv_sure://确认
                    //获取选中的距离去筛选
                    if (speedAdapter != null) {
                        if (speedAdapter.getPosition() < 0) {
                            minute = -1;
                        } else {
                            // The suffix is stripped and the rest parsed, so a label such as
                            // "30分钟内" gives 30. Any label that is not a number once the suffix is
                            // removed throws NumberFormatException.
                            minute = Integer.parseInt(speedAdapter.getData().get(speedAdapter.getPosition()).replace("分钟内", ""));
                        }
                        if (farAdapter.getPosition() < 0) {
                            kilometer = -1;
                        } else {
                            // Same pattern for distance: "1.5km内" gives 1.5; no choice leaves -1.
                            kilometer = Double.parseDouble(farAdapter.getData().get(farAdapter.getPosition()).replace("km内", ""));
                        }
                        onMenuSure();
                        callBack.onLoadShop();
                    }
                    // Saved after the reload so that a later Reset closed through the mask can
                    // return the chips to these confirmed indexes.
                    speedPosition = speedAdapter.getPosition();
                    farPosition = farAdapter.getPosition();
                    hideMenu();
                    break;
                case R.id.view_menu_mask://灰色遮罩
                    // The grey mask behaves like tapping outside: unconfirmed changes are rolled
                    // back and the menu closes.
                    clickOtherEvent();
                    break;
            }
        }
    };

}
