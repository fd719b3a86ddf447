/*
 * Lets the user rate from one to five stars by tapping. The five star images from the inflated
 * layout are collected in order and each gets the shared click listener, which maps the star's id
 * to a score passed to setScore. setScore redraws every star as selected or not and plays a
 * grow-and-shrink animation on each selected one. The score starts at 5, but the star images keep
 * whatever the layout shows until setScore is first called.
 */
package com.talveza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talveza.R;

import java.util.ArrayList;
import java.util.List;

public class StarCommentClickView extends LinearLayout {
    public StarCommentClickView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.view_star_comment_click, this);
        this.context = context;
        initView();
    }

    private int score = 5;
    List<ImageView> ivs = new ArrayList<>();


    public int getScore() {
        return score;
    }

    /**
     * Star i (zero-based) is selected when i is at most score - 1. For score 3, stars 0 to 2 turn
     * selected and animate while stars 3 and 4 turn unselected. A score of 0 or less clears all
     * stars, one above 5 fills all, and the value is stored unchanged either way.
     */
    public void setScore(int score) {
        this.score = score;

        if (ivs.size() > 0)
            for (int i = 0; i < ivs.size(); i++) {
                if (score - 1 < i) {
                    ivs.get(i).setImageResource(R.mipmap.ic_star_nor);
                } else {
                    ivs.get(i).setImageResource(R.mipmap.ic_star_sel);
                    animEvent(ivs.get(i));
                }
            }

    }

    /**
     * One listener serves all five stars and tells them apart by view id; any other id leaves the
     * score as it is.
     */
    OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_star_click_1:
                    setScore(1);
                    break;
                case R.id.iv_star_click_2:
                    setScore(2);
                    break;
                case R.id.iv_star_click_3:
                    setScore(3);
                    break;
                case R.id.iv_star_click_4:
                    setScore(4);
                    break;
                case R.id.iv_star_click_5:
                    setScore(5);
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Scales the star up to 130% about its centre over 300 ms, then, when that ends, back to
     * normal size over another 300 ms. fillAfter keeps the final normal-size state applied after
     * the second run.
     */
    private void animEvent(final ImageView imageView) {

        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.3f, 1f, 1.3f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        imageView.startAnimation(scaleAnimation);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.3f, 1.0f, 1.3f, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(300);
                scaleAnimation.setFillAfter(true);
                imageView.startAnimation(scaleAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    Context context;

    public StarCommentClickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_star_comment_click, this);
        this.context = context;
        initView();
    }

    public StarCommentClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_star_comment_click, this);
        this.context = context;
        initView();
    }

    public StarCommentClickView(Context context) {
        super(context);
        inflate(context, R.layout.view_star_comment_click, this);
        this.context = context;
        initView();
    }

    public void initView() {

        // The list is rebuilt here so the stars are held in the order of their ids, which setScore
        // relies on to map index to star.
        ivs = new ArrayList<>();
        ivs.add((ImageView) findViewById(R.id.iv_star_click_1));
        ivs.add((ImageView) findViewById(R.id.iv_star_click_2));
        ivs.add((ImageView) findViewById(R.id.iv_star_click_3));
        ivs.add((ImageView) findViewById(R.id.iv_star_click_4));
        ivs.add((ImageView) findViewById(R.id.iv_star_click_5));
        for (int i = 0; i < ivs.size(); i++) {
            // A star id absent from the layout yields null and gets no listener.
            if (ivs.get(i) != null && onClickListener != null) {
                ivs.get(i).setOnClickListener(onClickListener);
            }
        }
    }

}
