/*
 * Shows a two-column delivery-time picker: the left list holds delivery days (DeliveryTimeDTO) and
 * the right list holds the time slots of the selected day. show(list, listener) copies the days,
 * appends a null sentinel row and stores the listener before calling show(), because initView
 * reads timeList and initRight calls timeList.get(0). Both adapters read the shared leftPosition
 * and rightPosition through their getters to decide highlighting. Tapping a day swaps the right
 * list's data. Tapping a slot builds a readable label, passes it with the raw slot value to
 * OnDialogListener, and dismisses the dialog.
 */
package com.talveza.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;
import com.talveza.dto.DeliveryTimeDTO;
import com.talveza.utils.CalendarUtils;
import com.talveza.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class SubmitSelTimeDialog extends BaseDialog {
    ImageView ivX;
    RecyclerView rvLeft;
    RecyclerView rvRight;
    private LeftAdapter leftAdapter;
    private RightAdapter rightAdapter;
    private List<DeliveryTimeDTO> timeList;
    /**
     * Index of the highlighted day; it starts at the first day to match the slots that initRight
     * loads.
     */
    int leftPosition = 0;
    /**
     * -1 means no slot is highlighted, so every row in RightAdapter.convert gets the unselected
     * colour.
     */
    int rightPosition = -1;
    OnDialogListener onDialogListener;

    public SubmitSelTimeDialog(Context context) {
        super(context);
    }

    @Override
    protected void initWindow() {
        initPopWindow();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ivX = findViewById(R.id.iv_x);
        rvLeft = findViewById(R.id.rv_left);
        rvRight = findViewById(R.id.rv_right);
        rvLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRight.setLayoutManager(new LinearLayoutManager(getContext()));
        ivX.setOnClickListener(this);
        initLeft();
        initRight();
    }

    //初始化右侧
    private void initRight() {
        List<DeliveryTimeDTO.DeliveryTimeBean> list = new ArrayList<>();
        // The right list starts with the first day's slots because leftPosition starts at 0; the
        // copy keeps the DTO's own list out of setList replacements.
        list.addAll(timeList.get(0).getDeliveryTimeList());
        rightAdapter = new RightAdapter(list);
        rvRight.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Slot values use a 'T' between the date and the time, so each parse replaces it
                // with a space to fit "yyyy-MM-dd HH:mm". dateLong2Str keeps only the time part,
                // for example "18:30".
                setRightPosition(position);
                String s = getDate(rightAdapter.getData().get(getRightPosition()).getValue());
                String dateLong2Str = DateUtils.dateLong2Str(
                        DateUtils.dateStr2Long(rightAdapter.getData().get(getRightPosition())
                                .getValue().replace("T", " "), "yyyy-MM-dd HH:mm"), "HH:mm");
                long time = DateUtils.dateStr2Long(rightAdapter.getData().get(getRightPosition())
                        .getValue().replace("T", " "), "yyyy-MM-dd HH:mm");
                long nowTime = System.currentTimeMillis();
                String w = "";
                Log.w("tagtesthttpttt", s + "::" + DateUtils.dateLong2Str(nowTime, "MM月dd日"));
                // The day part is compared as "MM月dd日" text against today and tomorrow. Today
                // becomes "今天", tomorrow becomes "明天" plus the weekday in parentheses, and any
                // other day keeps its month/day text with no weekday.
                if (s.equals(DateUtils.dateLong2Str(nowTime, "MM月dd日"))) {
                    s = "今天";
                } else if (s.equals(DateUtils.dateLong2Str(nowTime + 24 * 60 * 60 * 1000, "MM月dd日"))) {
                    s = "明天";
                    w = "(" + CalendarUtils.getWeek4Long(time) + ")";
                } else {
                    s = DateUtils.dateLong2Str(DateUtils.dateStr2Long(rightAdapter.getData().get(getRightPosition())
                            .getValue().replace("T", " "), "yyyy-MM-dd HH:mm"), "MM月dd日");
                }
                // Redraws the right list so the tapped slot turns orange.
                rightAdapter.notifyDataSetChanged();
                // onDialogListener must have been set by show(list, listener). The raw slot value
                // goes out as timeStr and the composed label goes out as dateStr, for example "今天"
                // + "" + "18:30" = "今天18:30".
                onDialogListener.onDialog(getLeftPosition(), getRightPosition(),
                        rightAdapter.getData().get(getRightPosition()).getValue(),
                        s + w + dateLong2Str);
                dismiss();
            }
        });
    }

    /**
     * Parses a "date T time" slot value and returns only its month/day, such as "05月12日"; the
     * caller compares this against the same format for today and tomorrow.
     */
    public String getDate(String s) {
        String dateLong2Str = DateUtils.dateLong2Str(
                DateUtils.dateStr2Long(s.replace("T", " "),
                        "yyyy-MM-dd HH:mm"), "MM月dd日");
        return dateLong2Str;
    }

    //初始化左侧
    private void initLeft() {
        List<DeliveryTimeDTO> list = new ArrayList<>();
        list.addAll(timeList);
        leftAdapter = new LeftAdapter(list);
        rvLeft.setAdapter(leftAdapter);
        // LeftAdapter calls onItemListener on every non-null click without a null check, so a
        // listener must be installed even though it does nothing.
        leftAdapter.setOnItemListener(new OnItemListener() {
            @Override
            public void onItemListener(int position) {

            }
        });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_submit_sel_time;
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == R.id.iv_x) {
            dismiss();
        }
    }

    public void show(List<DeliveryTimeDTO> timeList, OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
        this.timeList = new ArrayList<>();
        this.timeList.addAll(timeList);
        // Appends one trailing null row unless the list already ends with null. LeftAdapter
        // renders that row blank and ignores clicks on it. An empty list makes get(size - 1) throw
        // IndexOutOfBoundsException.
        if (this.timeList.get(timeList.size() - 1) != null) this.timeList.add(null);
        show();
    }

    /**
     * Renders day rows and, on click, moves the selection and reloads the right list with that
     * day's slots.
     */
    public class LeftAdapter extends BaseQuickAdapter<DeliveryTimeDTO, BaseViewHolder> {
        OnItemListener onItemListener;

        public void setOnItemListener(OnItemListener onItemListener) {
            this.onItemListener = onItemListener;
        }

        public LeftAdapter(@Nullable List<DeliveryTimeDTO> data) {
            super(R.layout.item_submit_sel_time_left, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, DeliveryTimeDTO item) {
            TextView tv = baseViewHolder.getView(R.id.tv);
            RelativeLayout rlBg = baseViewHolder.getView(R.id.rl_bg);

            // The null sentinel row, or a day with no label, shows empty text.
            if (item != null && item.getDeliveryDay() != null) {
                tv.setText(item.getDeliveryDay());
            } else {
                tv.setText("");
            }

            //item上下的颜色处理
            if (getLeftPosition() == baseViewHolder.getLayoutPosition()) {//当前item选中
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv.setTextColor(0xff37baa0);
                rlBg.setBackgroundResource(R.color.white);
            } else {//未选中
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv.setTextColor(0xff949494);
                // Rows next to the selected one get special backgrounds. The row above uses
                // _rb_10, or _right_10 if it is row 0. The row below uses _rt_10, or _right_10 if
                // it is the last row. Example with four rows and leftPosition 1: row 0 gets
                // _right_10, row 2 gets _rt_10, and row 3, the last, gets _rb_10.
                if (getLeftPosition() > 0 && getLeftPosition() - 1 == baseViewHolder.getLayoutPosition()) {
                    if (getLeftPosition() - 1 == 0) {
                        rlBg.setBackgroundResource(R.drawable.s_c_f5f5f5_right_10);
                    } else {
                        rlBg.setBackgroundResource(R.drawable.s_c_f5f5f5_rb_10);
                    }
                } else if (getLeftPosition() < getData().size() - 1 && getLeftPosition() + 1 == baseViewHolder.getLayoutPosition()) {
                    if (getLeftPosition() + 1 == getData().size() - 1) {
                        rlBg.setBackgroundResource(R.drawable.s_c_f5f5f5_right_10);
                    } else {
                        rlBg.setBackgroundResource(R.drawable.s_c_f5f5f5_rt_10);
                    }
                } else if (baseViewHolder.getLayoutPosition() == getData().size() - 1) {
                    rlBg.setBackgroundResource(R.drawable.s_c_f5f5f5_rb_10);
                } else if (baseViewHolder.getLayoutPosition() == 0) {
                    rlBg.setBackgroundResource(R.drawable.s_c_f5f5f5_rt_10);
                } else {
                    rlBg.setBackgroundResource(R.color.bg_f5f5f5);
                }
            }

            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only real days react; the null sentinel row cannot become the selection.
                    if (item != null) {
                        setLeftPosition(baseViewHolder.getLayoutPosition());
                        Log.w("tagtesthttphhh", getLeftPosition() + "??");
                        onItemListener.onItemListener(baseViewHolder.getLayoutPosition());
                        // Redraws every day row, because the selected row and both its neighbours
                        // change background.
                        notifyDataSetChanged();
                        // Clears the slot selection before the new day's slots replace the right
                        // list, so no index from the old day stays highlighted.
                        setRightPosition(-1);
                        List<DeliveryTimeDTO.DeliveryTimeBean> list = new ArrayList<>();
                        list.addAll(timeList.get(getLeftPosition()).getDeliveryTimeList());
                        rightAdapter.setList(list);
                    }
                }
            });
        }
    }

    /**
     * Shows slot titles; the row whose layout position equals rightPosition is drawn orange.
     */
    public class RightAdapter extends BaseQuickAdapter<DeliveryTimeDTO.DeliveryTimeBean, BaseViewHolder> {

        public RightAdapter(@Nullable List<DeliveryTimeDTO.DeliveryTimeBean> data) {
            super(R.layout.item_submit_sel_time_right, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, DeliveryTimeDTO.DeliveryTimeBean item) {
            TextView tv = baseViewHolder.getView(R.id.tv);
            tv.setText(item.getTitle());
            if (getRightPosition() == baseViewHolder.getLayoutPosition()) {//当前item选中
                tv.setTextColor(0xfffd8040);
            } else {//未选中
                tv.setTextColor(0xff1F1F1F);
            }
        }
    }

    public interface OnDialogListener {
        /**
         * timeStr is the slot's raw value string and dateStr is the label built from it; the two
         * positions are the selected day and slot indexes.
         */
        void onDialog(int leftPosition, int rightPosition, String timeStr, String dateStr);
    }

    public interface OnItemListener {
        void onItemListener(int position);
    }

    public int getLeftPosition() {
        return leftPosition;
    }

    public void setLeftPosition(int leftPosition) {
        this.leftPosition = leftPosition;
    }

    public int getRightPosition() {
        return rightPosition;
    }

    public void setRightPosition(int rightPosition) {
        this.rightPosition = rightPosition;
    }
}
