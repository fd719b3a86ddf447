/*
 * Shows a horizontal row of position indicators in a RecyclerView, as many as setCount asks for,
 * with setPosition marking one of them through the adapter. initView inflates the layout and wires
 * the adapter and layout manager in every constructor, so both setters can be called right after
 * construction.
 */
package com.talveza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talveza.R;
import com.talveza.adapter.ViewStartPositionAdapter;
import com.talveza.utils.RecyclerUtils;

import java.util.ArrayList;
import java.util.List;

public class StartPositionView extends LinearLayout {
    RecyclerView recycler;
    ViewStartPositionAdapter adapter;

    private void initView() {
        inflate(getContext(), R.layout.view_start_position, this);
        recycler = findViewById(R.id.recycler);
        adapter = new ViewStartPositionAdapter(new ArrayList<String>());
        recycler.setLayoutManager(RecyclerUtils.getHorizontalLinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
    }

    public void setPosition(int position) {
        adapter.setSelPosition(position);
    }

    public void setCount(int count) {
        // The list carries only a size: count empty strings, so a count of zero or less gives an
        // empty row.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++)
            list.add("");
        adapter.setList(list);

    }


    public StartPositionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public StartPositionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StartPositionView(Context context) {
        super(context);
        initView();
    }
}
