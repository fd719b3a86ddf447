/*
 * Draws its own text at a moving x offset when the measured text is wider than the view,
 * invalidating every frame while scrolling; otherwise it draws like a plain TextView. init
 * measures the text and width, so it must run after the text is set and before startScroll; until
 * then textLength is 0 and no scrolling happens.
 */
package com.talveza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单行跑马灯：文字比控件宽时从右向左循环滚动
 */
public class AutoScrollTextView extends AppCompatTextView {
    private float textLength, viewWidth, step;
    private boolean isStarting;

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
    }

    public void init(WindowManager windowManager) {
        textLength = getPaint().measureText(getText().toString());
        // Before layout getWidth() is 0, so the display width is used until onSizeChanged sets the
        // real width.
        viewWidth = getWidth() > 0 ? getWidth() : windowManager.getDefaultDisplay().getWidth();
        step = 0;
    }

    public void startScroll() {
        isStarting = true;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (textLength <= viewWidth) {
            super.onDraw(canvas);
            return;
        }
        getPaint().setColor(getCurrentTextColor());
        canvas.drawText(getText().toString(), getPaddingLeft() - step, getBaseline(), getPaint());
        if (isStarting) {
            // Moves 2 px per frame; the invalidate below schedules the next frame.
            step += 2;
            // 整段文字移出左边后从右边重新进入
            if (step > textLength) {
                // The text x then equals paddingLeft + viewWidth, just past the right edge.
                step = -viewWidth;
            }
            invalidate();
        }
    }
}
