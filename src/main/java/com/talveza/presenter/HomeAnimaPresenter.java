/*
 * Runs the home fragment's scroll effects. As the NestedScrollView moves, it fades the top bar
 * background, swaps the in-content search button for a pinned copy, swaps the category and filter
 * views into the top bar, turns pull-to-refresh on or off, and asks the callback for more data at
 * the bottom. The constructor finds the views and installs the listener. The two thresholds,
 * searchHeigh and screenHeight, are read from views in posted runnables after layout, and
 * setScreenHeight recomputes screenHeight from the category count. On API levels below 23 no
 * listener is installed and none of this happens.
 */
package com.talveza.presenter;

import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talveza.R;
import com.talveza.base.BaseFragment;
import com.talveza.bean.HomeCategoryBean;
import com.talveza.view.BusinessTypeView;
import com.talveza.view.HomeScreenView;

public class HomeAnimaPresenter {
    /**
     * Scroll offset at which the pinned filter views take over. It is 0 until measured, so until
     * then any non-negative scroll counts as past it.
     */
    public long screenHeight;
    /**
     * Distance over which the top background fades from opaque to clear.
     */
    public long searchHeigh;
    //全局变量，设置获取控件的alpha
    long alphaSearch=255;
    View viewTopBg;
    TextView btnSearch;
    HomeScreenView hsv;
    //以下为顶部搜索栏控件
    TextView btnSerachTop;
    HomeScreenView hsvTop;
    BusinessTypeView btv,btvTop;
    NestedScrollView scrollView;
    Space spaceCuisine,spaceCuisineItem;
    RelativeLayout rlTop;
    SwipeRefreshLayout swipe;
    BaseFragment fragment;
    CallBack callBack;

    public HomeAnimaPresenter(BaseFragment fragment, CallBack callBack){
        this.fragment = fragment;
        this.callBack = callBack;
        initView();
    }
    //初始化页面
    private void initView() {
        findView();
        initScrollEvent();
        // Posting defers the height reads until after layout, when getHeight returns real sizes.
        // This default counts one row of category items.
        spaceCuisine.post(new Runnable() {
            @Override
            public void run() {
                spaceCuisineItem.post(new Runnable() {
                    @Override
                    public void run() {
                        screenHeight = spaceCuisine.getHeight()+spaceCuisineItem.getHeight();
                    }
                });
            }
        });
    }


    //初始化控件
    private void findView(){
        viewTopBg = fragment.findViewById(R.id.view_top_bg);
        btnSearch  = (TextView) fragment.findViewById(R.id.btn_search);
        hsv = (HomeScreenView) fragment.findViewById(R.id.hsv);
        btnSerachTop = (TextView) fragment.findViewById(R.id.btn_serach_top);
        hsvTop = (HomeScreenView) fragment.findViewById(R.id.hsv_top);
        btv = (BusinessTypeView) fragment.findViewById(R.id.btv);
        btvTop = (BusinessTypeView) fragment.findViewById(R.id.btv_top);
        scrollView = (NestedScrollView) fragment.findViewById(R.id.scrollView);
        spaceCuisine = (Space) fragment.findViewById(R.id.space_cuisine);
        rlTop = (RelativeLayout) fragment.findViewById(R.id.rl_top);
        swipe = (SwipeRefreshLayout) fragment.findViewById(R.id.swipe);
        spaceCuisineItem = (Space) fragment.findViewById(R.id.space_cuisine_item);
    }

    //按菜系行数设置切换高度
    public void setScreenHeight(final HomeCategoryBean bean) {
        spaceCuisine.post(new Runnable() {
            @Override
            public void run() {
                final int[] finalLineCount = {bean.getStoreCategoryGridVos().size()%4==0?
                        bean.getStoreCategoryGridVos().size() / 4 : bean.getStoreCategoryGridVos().size() / 4+1};
                spaceCuisineItem.post(new Runnable() {
                    @Override
                    public void run() {
                        screenHeight = spaceCuisine.getHeight()+spaceCuisineItem.getHeight()*finalLineCount[0];
                    }
                });
            }
        });
    }

    /**
     * Restores the background alpha reached before the fragment paused, so the bar matches the
     * kept scroll position.
     */
    public void onResume() {
        viewTopBg.getBackground().setAlpha((int)alphaSearch);
    }


    //设置滚动动画
    public  void initScrollEvent(){
        // Measured after layout as the vertical gap between the two search buttons, which is how
        // far the content must scroll before the lower one reaches the pinned one.
        btnSearch.post(new Runnable() {
            @Override
            public void run() {
                btnSerachTop.post(new Runnable() {
                    @Override
                    public void run() {
                        searchHeigh = (long) (btnSearch.getY()-btnSerachTop.getY());
                    }
                });
            }
        });
        // The pinned bar starts hidden; the first scroll event decides its state.
        rlTop.setVisibility(View.INVISIBLE);

        // View.setOnScrollChangeListener needs API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    //解决scrollview下拉刷新冲突
                    if (scrollY >= 0) {//  滚动位置不小于0时允许下拉刷新
                        // Pull-to-refresh stays enabled at any non-negative scroll position.
                        swipe.setEnabled(true);
                    } else {//  否则不允许下拉刷新
                        swipe.setEnabled(false);
                    }

                    if(scrollY<searchHeigh) {
                        // Multiplying before dividing keeps integer precision: with searchHeigh
                        // 200 and scrollY 50, 255 - 12750/200 = 255 - 63 = 192.
                        alphaSearch = 255- (255 * scrollY / searchHeigh);
                    }else{
                        alphaSearch=0;
                    }
                    //判断alpha值，保证顶部搜索栏到首页搜索栏目过渡的流程
                     if(alphaSearch<=0){
                        alphaSearch=0;
                    }else if(alphaSearch>=255){
                        alphaSearch=255;
                    }
                    // The clamp above keeps the value within 0 to 255 for setAlpha. A negative
                    // scrollY would otherwise push it past 255.
                    viewTopBg.getBackground().setAlpha((int)alphaSearch);
                    //判断alpha值，保证顶部搜索栏到首页搜索栏目过渡的流程
                    if(alphaSearch == 0){
                        // Only a fully clear background shows the pinned search bar; any other
                        // alpha keeps the in-content one.
                        btnSerachTop.setVisibility(View.VISIBLE);
                        btnSearch.setVisibility(View.INVISIBLE);
                        rlTop.setVisibility(View.VISIBLE);
                    }else{
                        btnSerachTop.setVisibility(View.INVISIBLE);
                        btnSearch.setVisibility(View.VISIBLE);
                        rlTop.setVisibility(View.INVISIBLE);
                    }
                    //判断滚动位置，保证顶部搜索栏到首页搜索栏目风格过渡的流程
                    if(scrollY>=screenHeight){
                        // Past screenHeight the pinned filter and category views replace the
                        // in-content ones, and both bars switch colours.
                        btnSerachTop.setBackgroundResource(R.drawable.s_c_f5f5f5_5);
                        hsvTop.setVisibility(View.VISIBLE);
                        hsv.setVisibility(View.INVISIBLE);
                        rlTop.setBackgroundResource(R.color.white);
                        btvTop.setVisibility(View.VISIBLE);
                        btv.setVisibility(View.INVISIBLE);
                    }else{
                        btnSerachTop.setBackgroundResource(R.drawable.s_c_white_5);
                        hsvTop.setVisibility(View.INVISIBLE);
                        hsv.setVisibility(View.VISIBLE);
                        rlTop.setBackgroundResource(R.color.bg_f5f5f5);
                        btvTop.setVisibility(View.INVISIBLE);
                        btv.setVisibility(View.VISIBLE);
                    }
                    // Bottom is reached when scrollY equals the content height minus the viewport
                    // height: content 3000 and viewport 1200 gives 1800. This needs exact
                    // equality, and it fires on every event that lands there.
                    if(scrollY == ((NestedScrollView)v).getChildAt(0).getMeasuredHeight()-v.getMeasuredHeight()){
                        callBack.onLoadMore();
                    }
                }
            });
        }
    }

    /**
     * Implemented by the fragment to load the next page when the scroll reaches the bottom.
     */
    public interface CallBack {
        void onLoadMore();
    }
}
