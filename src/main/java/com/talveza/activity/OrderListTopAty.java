/*
 * Shows a two-pane list: the left list holds five group names (obj1 to obj5), and the right list
 * has one row per group, each holding a nested, non-scrolling list of ten entries. Tapping a left
 * entry smooth-scrolls the right list to that group. A SectionDecoration on the right list draws a
 * 40dp header for each group from the same shared list, mylist1. Clicking an entry's image passes
 * up through MyAdapter2 and MyAdapter1 to the OnAddListener set here, which works out start and
 * end points and plays the add-to-cart animation over rl_bg. initView must run before
 * initDecoration, because the decoration is added to rv_right, which initView looks up.
 */
package com.talveza.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;
import com.talveza.animation.JoinShoppingCartUtil;
import com.talveza.base.BaseAty;
import com.talveza.utils.ScreenUtil;
import com.talveza.view.SectionDecoration;
import com.talveza.view.TopSmoothScroller;

import java.util.ArrayList;
import java.util.List;

public class OrderListTopAty extends BaseAty {
    /**
     * Layout manager of the right list, kept as a field so the left list's click handler can start
     * smooth scrolls on it.
     */
    private LinearLayoutManager llm_right;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_order_list_top);
        initView();
        initDecoration();
    }
    RecyclerView rv_left;
    RecyclerView rv_right;
    View view_bottom;
    RelativeLayout rl_bg;
    MyAdapter1 myAdapter1;
    /**
     * Group names shared by both adapters and the header decoration, which all read positions from
     * this one list, so left position i, right row i and header i always match.
     */
    List<String> mylist1 = new ArrayList<>();

    private void initView() {
        rv_left = findViewById(R.id.rv_left);
        rv_right = findViewById(R.id.rv_right);
        view_bottom = findViewById(R.id.view_bottom);
        rl_bg = findViewById(R.id.rl_bg);
        // Fills in five names, obj1 to obj5.
        for (int i=0; i<5; i++) {
            mylist1.add("obj" + (i+1));
        }
        myAdapter1 = new MyAdapter1(mylist1);
        llm_right = new LinearLayoutManager(getActivity());
        rv_right.setLayoutManager(llm_right);
        rv_right.setAdapter(myAdapter1);
        myAdapter1.setOnAddListener(new OnAddListener() {
            @Override
            public void onAdd(BaseViewHolder baseViewHolder, RelativeLayout rl_bg1) {
                ImageView iv = baseViewHolder.getView(R.id.iv);
                // This local rl_bg is the entry row's container and shadows the field, which is
                // why the animation call below uses OrderListTopAty.this.rl_bg.
                RelativeLayout rl_bg = baseViewHolder.getView(R.id.rl_bg2);
                // The start x is the image's x within its own parent. The start y adds the image's
                // y, the entry row's y inside the nested list and the outer row's y inside
                // rv_right; for example, offsets 10, 120 and 600 give a start y of 730.
                int[] start_location = new int[]{(int) iv.getX(), (int)(iv.getY() + rl_bg.getY() + rl_bg1.getY() )};
                // The end point is the bottom view's position within its parent.
                int[] end_location = new int[]{(int) view_bottom.getX(), (int) view_bottom.getY()};
                JoinShoppingCartUtil.playAnimation(start_location, OrderListTopAty.this.rl_bg, iv, end_location);
            }
        });


        // The left adapter reads the same mylist1, so a tapped position names the matching group
        // row on the right.
        MyAdapterLeft myAdapterLeft = new MyAdapterLeft(mylist1);
        rv_left.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_left.setAdapter(myAdapterLeft);
        myAdapterLeft.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A new scroller is built for each tap, with the tapped position as its target in
                // the right list.
                TopSmoothScroller smoothScroller = new TopSmoothScroller(getActivity());
                smoothScroller.setTargetPosition(position);
                llm_right.startSmoothScroll(smoothScroller);
            }
        });


        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.M) {
            rv_right.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {

                }
            });
        }


    }

    private void initDecoration() {
        SectionDecoration decoration = SectionDecoration.Builder.init(new SectionDecoration.PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                // Positions at or past the list's size get null, for example position 5 when there
                // are five groups.
                if (mylist1.size() > position) {
                    return mylist1.get(position);
                }
                return null;
            }

            @Override
            public View getGroupView(int position) {
                if (mylist1.size() > position) {
                    // A fresh header view is inflated on every call, with no parent, and labelled
                    // with the group name.
                    View view = getLayoutInflater().inflate(R.layout.item_order_top_title, null, false);
                    TextView tv = view.findViewById(R.id.tv_obj);
                    tv.setText(mylist1.get(position));
                    return view;
                } else {
                    return null;
                }
            }
        }).setGroupHeight(ScreenUtil.dip2px(this, 40)).build();

        // 给右侧的recyclerView添加RecyclerView.ItemDecoration
        rv_right.addItemDecoration(decoration);

    }

    public class MyAdapterLeft extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapterLeft(List<String> data) {
            super(R.layout.item_order_left, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_left, item);
        }
    }



    public class MyAdapter1 extends BaseQuickAdapter<String, BaseViewHolder>{
        OnAddListener onAddListener;
        public void setOnAddListener(OnAddListener onAddListener) {
            this.onAddListener = onAddListener;
        }

        public MyAdapter1(List<String> data) {
            super(R.layout.item_orderlist_top1, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String s) {
            RecyclerView recycler = baseViewHolder.getView(R.id.recycler);
            // Vertical scrolling is turned off in the nested list, so vertical drags are left to
            // rv_right.
            recycler.setLayoutManager(new LinearLayoutManager(baseViewHolder.itemView.getContext()){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            // Builds ten labels from the row's layout position; the row at position 2 gets labels
            // built with 3 and item1 to item10.
            List<String> l = new ArrayList<>();
            for (int i=0; i<10; i++) {
                l.add("第" + (baseViewHolder.getLayoutPosition()+ 1) + "标题的item"+ (i+1));
            }
            // A new nested adapter is made on every bind. It is given the listener and this row's
            // rl_bg1, so a click can report which outer row it came from.
            MyAdapter2 myAdapter2 = new MyAdapter2(l);
            myAdapter2.setOnAddListener(onAddListener);
            myAdapter2.setRl_bg1((RelativeLayout) baseViewHolder.getView(R.id.rl_bg1));

            recycler.setAdapter(myAdapter2);
        }
    }

    public class MyAdapter2 extends BaseQuickAdapter<String , BaseViewHolder> {

        public MyAdapter2(List<String> data) {
            super(R.layout.item_orderlist_top2, data);
        }
        OnAddListener onAddListener;
        /**
         * Container of the outer row this nested list sits in, passed back to the listener for the
         * y offset.
         */
        private RelativeLayout rl_bg1;

        public void setRl_bg1(RelativeLayout rl_bg1) {
            this.rl_bg1 = rl_bg1;
        }

        public void setOnAddListener(OnAddListener onAddListener) {
            this.onAddListener = onAddListener;
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String s) {
            baseViewHolder.setText(R.id.tv_item, s);
            ImageView iv = baseViewHolder.getView(R.id.iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Relies on onAddListener having been passed in through MyAdapter1 before any
                    // click.
                    onAddListener.onAdd(baseViewHolder, rl_bg1);
                }
            });
        }
    }

    /**
     * Callback for a nested entry's image click; it carries the entry holder and the outer row
     * container used to compute the animation start.
     */
    public interface OnAddListener {
        void onAdd(BaseViewHolder baseViewHolder, RelativeLayout rl_bg1);
    }

}
