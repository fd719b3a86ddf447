/*
 * Plays an "add to cart" effect on a copy of a product image. playAnimation makes an ImageView
 * with the same drawable and hands it to setAnim. setAnim places the copy in the animation layout,
 * runs a 500 ms move and fade toward the end location, and then removes the copy. The removal uses
 * the shared static Handler.
 */
package com.talveza.animation;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 加入购物车动画
 */
public class JoinShoppingCartUtil {

    /**
     * Shared by all animations to delay removal of finished copies.
     */
    static Handler mHanlder = new Handler();


    /**
     * 加入购物车动画
     * 1.抛物线
     */
    public static void playAnimation(int[] startLocation, RelativeLayout mAnimationLayout, ImageView goodsIv, int[] endLocation) {

        // A new view is animated instead of goodsIv itself, so the original image stays in place.
        final ImageView animIv = new ImageView(goodsIv.getContext());
        animIv.setImageDrawable(goodsIv.getDrawable());
        setAnim(animIv, startLocation, mAnimationLayout, goodsIv, endLocation);
    }


    private static Animation createAnim(int startX, int startY, ImageView ivShopcartLogo, int endX, int endY) {

        int[] mShopCarLocation = new int[2];
        ivShopcartLogo.getLocationInWindow(mShopCarLocation);

        // Passing false lets each child keep its own interpolator. A linear sideways move combined
        // with an accelerating downward move traces an arc that steepens as it falls.
        AnimationSet set = new AnimationSet(false);

        Animation translationX = null;
        Animation translationY = null;

        //在y轴上自由落体
        translationX = new TranslateAnimation(0f, endX - startX, 0f, 0f);
        translationX.setInterpolator(new LinearInterpolator());
        translationY = new TranslateAnimation(0f, 0f, 0f, endY - startY);
        translationY.setInterpolator(new AccelerateInterpolator());

        //透明度
        Animation alpha = new AlphaAnimation(1, 0.5f);
        set.addAnimation(translationX);
        set.addAnimation(translationY);
        set.addAnimation(alpha);
        set.setDuration(500);
        // Keeps the copy at its end position and alpha of 0.5 until it is hidden in
        // onAnimationEnd.
        set.setFillAfter(true);//动画执行完后，是否停在执行完的状态
        return set;
    }

    /**
     * 把动画小球添加到动画层
     */
    private static void addViewToAnimLayout(final ViewGroup mAnimationLayout, final View view, int[] location, final ImageView goodsIv) {

        int x = location[0];
        int y = location[1];

        int[] loc = new int[2];
        mAnimationLayout.getLocationInWindow(loc);

        // setX and setY place the view relative to mAnimationLayout. The given location is used as
        // is, so callers must pass coordinates that match the layout's own origin.
        view.setX(x);
        view.setY(y);
        // The size is copied in a posted runnable so that it uses goodsIv's width and height after
        // pending layout has run.
        goodsIv.post(new Runnable() {
            @Override
            public void run() {
                int width = goodsIv.getWidth();
                int height = goodsIv.getHeight();
                view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
            }
        });

        mAnimationLayout.addView(view);
    }


    /**
     * 动画效果设置
     */
    private static void setAnim(final View v, int[] startLocation, final RelativeLayout mAnimationLayout, final ImageView goodsIv, int[] mEndLocation) {

        // The copy must be in the layout before startAnimation, otherwise there is nothing on
        // screen to animate.
        addViewToAnimLayout(mAnimationLayout, v, startLocation, goodsIv);
        Animation set = createAnim(startLocation[0], startLocation[1], goodsIv, mEndLocation[0], mEndLocation[1]);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {

                // The copy is hidden at once when the animation ends. Its removal from the layout
                // is delayed by 100 ms through the handler rather than done inside this callback.
                v.setVisibility(View.GONE);
                mHanlder.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAnimationLayout.removeView(v);
                    }
                }, 100);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        v.startAnimation(set);
    }


}
