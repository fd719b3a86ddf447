/*
 * Shows a swipeable, non-looping guide built from the three images in imgPages, keeping a position
 * indicator in step with the page on screen and showing the enter button only on the last page.
 * Tapping either the enter button or the skip text stores "first_open" = 1 through SharedUtils and
 * passes control to StartPagePresenter.perMissionsLater. ButterKnife fills the view fields in
 * onCreate, so initView has to run after the bind call. When this screen is destroyed it also asks
 * ActivityStashManager to finish StartPageAty.
 */
package com.talveza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talveza.R;
import com.talveza.adapter.StartBannerAdapter;
import com.talveza.base.ActivityStashManager;
import com.talveza.base.BaseNoTopAty;
import com.talveza.presenter.StartPagePresenter;
import com.talveza.utils.SharedUtils;
import com.talveza.view.StartPositionView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.Arrays;

public class StartVpAty extends BaseNoTopAty {


    @BindView(R.id.spv)
    StartPositionView spv;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.btn_tohome)
    Button btnTohome;
    @BindView(R.id.tv_skip)
    TextView tvSkip;

    /**
     * Page images in display order. The array length sets the indicator count and the last-page
     * index, so adding an entry here updates both.
     */
    Integer[] imgPages = {R.mipmap.bg_page1, R.mipmap.bg_page2, R.mipmap.bg_page3};

    StartBannerAdapter bannerAdapter;

    StartPagePresenter startPagePresenter;

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, StartVpAty.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_start_vp);
        // Must come before initView, because spv, banner and btnTohome stay null until they are
        // bound.
        ButterKnife.bind(this);
        startPagePresenter = new StartPagePresenter(getActivity());
        initView();
    }

    private void initView() {
        // Gives the indicator one slot per page, for example three, so that positions 0 to 2
        // passed to setPosition have a slot each.
        spv.setCount(imgPages.length);
        bannerAdapter = new StartBannerAdapter(Arrays.asList(imgPages));
        // The false turns off infinite looping, so the banner adds no extra pages at either end
        // and each position it reports maps straight to an index in imgPages.
        banner.setAdapter(bannerAdapter, false);
        banner.isAutoLoop(false);
        banner.start();
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three pages, selecting position 2 moves the indicator to its last slot and
                // the check below shows the button. Positions 0 and 1 hide it again, so swiping
                // back removes it.
                spv.setPosition(position);
                // The "enter" button is shown only on the last guide page
                if (position == imgPages.length - 1) {
                    btnTohome.setVisibility(View.VISIBLE);
                } else {
                    btnTohome.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Both views share one handler because finishing the guide and skipping it have the same
     * effect.
     */
    @OnClick({R.id.btn_tohome, R.id.tv_skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_tohome:
            case R.id.tv_skip:
                // Marks the guide as seen before the presenter takes over. The key string must
                // match wherever "first_open" is read.
                SharedUtils.putInt(getcontext(), "first_open", 1);
                startPagePresenter.perMissionsLater();
                break;
            // Any other id is ignored; only the two ids bound above can reach this switch.
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Finishes StartPageAty as well, so its lifetime ends with this guide.
        ActivityStashManager.getInstance().finishActivity(StartPageAty.class);
    }

}
