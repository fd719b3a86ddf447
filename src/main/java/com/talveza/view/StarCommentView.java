/*
 * Shows a read-only rating as five star images: the constructors inflate the layout and collect
 * the stars in order, and setScore redraws them from the score the caller supplies. Unlike the
 * clickable variant, no listener is set and nothing animates, so the display only changes through
 * setScore.
 */
package com.talveza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talveza.R;

import java.util.ArrayList;
import java.util.List;

public class StarCommentView extends LinearLayout {
    public StarCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_star_comment, this);
        this.context = context;
        initView();
    }

    private int score = 0;
    List<ImageView> ivs = new ArrayList<>();


    public int getScore() {
        return score;
    }

    /**
     * Stars at an index below score are selected and the rest unselected; for score 2, the first
     * two are filled and the last three empty. Zero or less empties all, and more than five fills
     * all.
     */
    public void setScore(int score) {
        this.score = score;
        if (ivs.size() > 0) {
            for (int i = 0; i < ivs.size(); i++) {
                if (score - 1 < i) {
                    ivs.get(i).setImageResource(R.mipmap.ic_star_nor);
                } else {
                    ivs.get(i).setImageResource(R.mipmap.ic_star_sel);
                }
            }
        }
    }

    Context context;

    public StarCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_star_comment, this);
        this.context = context;
        initView();
    }

    public StarCommentView(Context context) {
        super(context);
        inflate(context, R.layout.view_star_comment, this);
        this.context = context;
        initView();
    }

    private void initView() {
        ivs.add((ImageView) findViewById(R.id.iv_star_vsc_1));
        ivs.add((ImageView) findViewById(R.id.iv_star_vsc_2));
        ivs.add((ImageView) findViewById(R.id.iv_star_vsc_3));
        ivs.add((ImageView) findViewById(R.id.iv_star_vsc_4));
        ivs.add((ImageView) findViewById(R.id.iv_star_vsc_5));
    }
}
