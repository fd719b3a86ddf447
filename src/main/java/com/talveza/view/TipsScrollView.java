/*
 * Cycles through a list of tip strings in a RecyclerView, scrolling to the next one every three
 * seconds. A Handler message with what 1 drives the loop: each handling queues the next message
 * and then advances the shared position. Attaching to a window restarts the loop and detaching
 * stops it, while setStrings swaps the list the loop reads.
 */
package com.talveza.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talveza.R;
import com.talveza.adapter.ScrollTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class TipsScrollView extends RelativeLayout {

    List<String> strings = new ArrayList<>();

    ScrollTextAdapter adapter;
    private RecyclerView rv_scroll;
    private ScrollSpeedLinearLayoutManger llm_scroll;

    private Context context;
    int position = 0;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // Queuing the next tick first keeps the loop going even if scrolling throws, since
                // the exception is caught and ignored.
                handler.sendEmptyMessageDelayed(1, 3000);
                position++;
                // Wraps to the first item past the end; with three tips the position runs 1, 2, 0,
                // 1. An empty list also lands on 0.
                if (position >= strings.size()) {
                    position = 0;
                }
                rv_scroll.smoothScrollToPosition(position);
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
            }

        }
    };


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clearing pending ticks first keeps a single loop running, since initView already queued
        // one.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 3000);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeMessages(1);
        super.onDetachedFromWindow();
    }

    public void setStrings(List<String> strings) {
        // position is kept, so a shorter new list wraps on the next tick.
        this.strings = strings;
        adapter.setNewData(strings);
    }

    private void initView() {
        llm_scroll = new ScrollSpeedLinearLayoutManger(context);
        adapter = new ScrollTextAdapter(strings);
        rv_scroll.setLayoutManager(llm_scroll);
        rv_scroll.setAdapter(adapter);
        handler.sendEmptyMessageDelayed(1, 3000);


    }

    public TipsScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_tips_scroll, this);
        this.context = context;
        rv_scroll = findViewById(R.id.rv_scroll);
        initView();
    }

    public TipsScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_tips_scroll, this);
        this.context = context;
        rv_scroll = findViewById(R.id.rv_scroll);
        initView();
    }


}
