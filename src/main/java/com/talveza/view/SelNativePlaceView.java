/*
 * Shows a tappable place-selection row: a title, a content line holding the chosen GeoMapBean's
 * name or a hint, and an arrow icon the caller flips between up and down. Each constructor
 * inflates the row layout into itself and then looks up its children, so every other method relies
 * on that lookup having happened. A tap on the row goes to the OnViewListener, and the caller
 * hands the chosen place back through setResult, which stores it and updates the text.
 */
package com.talveza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talveza.R;
import com.talveza.bean.GeoMapBean;

public class SelNativePlaceView extends LinearLayout {
    ImageView ivDown;
    LinearLayout llSelPlace;
    TextView tvTitle, tvContent;
    OnViewListener onViewListener;
    GeoMapBean result;

    public void setOnViewListener(OnViewListener onViewListener) {
        this.onViewListener = onViewListener;
    }

    private void initView() {
        findView();
    }

    private void findView() {

        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        ivDown = findViewById(R.id.iv_down);
        llSelPlace = findViewById(R.id.ll_sel_place);
        llSelPlace.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called as it stands, so set it before the row can be tapped.
                onViewListener.onSel();
            }
        });

    }


    public void showUp() {
        ivDown.setImageResource(R.mipmap.ic_native_place_up_sel);
    }

    public void showDown() {
        ivDown.setImageResource(R.mipmap.ic_native_place_down_nor);
    }


    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTips(String tips) {
        tvContent.setHint(tips);
    }


    /**
     * Passing null clears the text, which lets the hint from setTips show again, and getResult
     * then returns null.
     */
    public void setResult(GeoMapBean result) {
        this.result = result;
        if (result == null) tvContent.setText("");
        else tvContent.setText(result.getName());
    }

    public GeoMapBean getResult() {
        return result;
    }

    public interface OnViewListener {
        void onSel();
    }

    public SelNativePlaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_sel_native_place, this);
        initView();
    }

    public SelNativePlaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_sel_native_place, this);
        initView();
    }

    public SelNativePlaceView(Context context) {
        super(context);
        inflate(context, R.layout.view_sel_native_place, this);
        initView();
    }


}
