/*
 * Lets the user pick a date from two horizontal snapping strips and a grid: one strip for the
 * current year and the 99 before it, one for the twelve months, and a seven-column day grid. When
 * a strip comes to rest, the scroll listener recomputes which item is selected and rebuilds the
 * day grid through getDay, which reads the year and month selections via getDayOfCalendar. Every
 * selection is a position stored in one of the three adapters, indexing into list_year, list_month
 * or list_day. Those lists hold labels ending in 年, 月 or 日, padded with blank strings. Confirming
 * checks that each selection is a non-blank label, then parses the labels back to numbers for the
 * OnSelTime given to show.
 */
package com.talveza.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelCalendarDialog extends BaseDialog {

    RecyclerView rv_day;
    RecyclerView t_recycler_year;
    RecyclerView t_recycler_month;
    SelCalendarMonthAdapter monthAdapter;
    SelCalendarDayAdapter dayAdapter;
    SelCalendarYearAdapter yearAdapter;

    OnSelTime onSelTime;
    /**
     * Label lists backing the three adapters; each adapter's selected position indexes the
     * matching list, and blank strings pad the ends so the first and last labels can reach the
     * selection slot.
     */
    List<String> list_month = new ArrayList<>();
    List<String> list_year = new ArrayList<>();
    List<String> list_day = new ArrayList<>();
    private TextView tv_content;
    TextView tv_cancel;
    TextView tv_sure;

    public SelCalendarDialog(Context context) {
        super(context);
    }

    @Override
    protected void initWindow() {

    }

    @Override
    protected void initView() {
        tv_content = findViewById(R.id.tv_content);
        t_recycler_year = findViewById(R.id.t_recycler_year);
        t_recycler_month = findViewById(R.id.t_recycler_month);
        rv_day = findViewById(R.id.rv_day);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_sure = findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        initAdapter();
    }

    /**
     * The year and month strips must be built before the day grid, because getDay reads both
     * adapters' selected positions through getDayOfCalendar; building the day adapter first would
     * find yearAdapter still null.
     */
    private void initAdapter() {

        //数据处理
        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH);
        list_year.add("");
        list_year.add("");
        // i runs from -99 to 0, adding the 99 previous years and then the current one: 100 labels
        // between two blanks at each end, 104 entries in all.
        for (int i = -99; i < 1; i++) {
            list_year.add(nowYear + i + "年");
        }
        list_year.add("");
        list_year.add("");
        yearAdapter = new SelCalendarYearAdapter(list_year);
        final LinearLayoutManager llm_year = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(t_recycler_year);
        t_recycler_year.setLayoutManager(llm_year);
        t_recycler_year.setAdapter(yearAdapter);
        // Index size-3 (101 of 104) is the last real year, the current one; scrolling to the final
        // entry brings that end of the strip into view.
        yearAdapter.setSelPosition(list_year.size() - 3);
        llm_year.scrollToPosition(list_year.size() - 1);
        t_recycler_year.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the selection changes only after
                // the snap settles. The chosen year is two places after the first fully visible
                // item: first-visible 0 selects index 2, the oldest year. If the index lands on a
                // blank, getDayOfCalendar keeps the current year and couldCallBack refuses to
                // confirm. The day grid is rebuilt only when the selection actually moved.
                if (newState == 0) {
                    int index_sel = llm_year.findFirstCompletelyVisibleItemPosition() + 2;
                    if (yearAdapter.getSelPosition() != index_sel) {
                        yearAdapter.setSelPosition(index_sel);
                        yearAdapter.notifyDataSetChanged();
                        reSetDay();
                    }
                }
            }
        });
        list_month.add("");
        list_month.add("");
        list_month.add("");
        // Three blanks sit on each side of the labels "1月" to "12月", 18 entries in all, so a
        // month's label index is its number plus 2.
        for (int i = 1; i < 13; i++) {
            list_month.add(i + "月");
        }
        list_month.add("");
        list_month.add("");
        list_month.add("");
        monthAdapter = new SelCalendarMonthAdapter(list_month);
        final LinearLayoutManager llm_month = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        LinearSnapHelper linearSnapHelper1 = new LinearSnapHelper();
        linearSnapHelper1.attachToRecyclerView(t_recycler_month);
        t_recycler_month.setLayoutManager(llm_month);
        t_recycler_month.setAdapter(monthAdapter);
        // Calendar.MONTH counts from 0, so adding 3 skips the leading blanks: in March, nowMonth 2
        // selects index 5, "3月". Scrolling to nowMonth pairs with the listener's +3 offset below.
        monthAdapter.setSelPosition(nowMonth + 3);
        llm_month.scrollToPosition(nowMonth);
        t_recycler_month.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == 0) {
                    // Same settle rule as the year strip, but the selected month sits three places
                    // after the first fully visible item, matching the three padding blanks.
                    int index_sel = llm_month.findFirstCompletelyVisibleItemPosition() + 3;
                    if (monthAdapter.getSelPosition() != index_sel) {
                        monthAdapter.setSelPosition(index_sel);
                        monthAdapter.notifyDataSetChanged();
                        reSetDay();
                    }
                }
            }
        });
        // The first grid is for the current year and month, since both selections were just set to
        // them.
        list_day = getDay();
        dayAdapter = new SelCalendarDayAdapter(list_day);
        // Preselects today's cell by matching its "N日" label; day labels are unique and blanks
        // never match, so at most one position is set.
        for (int i = 0; i < list_day.size(); i++) {
            if ((Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "日").equals(list_day.get(i))) {
                dayAdapter.setSelPosition(i);
            }
        }
        // Seven columns line up with the Sunday-first blanks that getDay puts before the 1st.
        rv_day.setLayoutManager(new GridLayoutManager(getContext(), 7));
        rv_day.setAdapter(dayAdapter);
        // Any cell can be selected here, blank ones included; blanks are rejected only on confirm.
        dayAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                dayAdapter.setSelPosition(position);
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Called when the year or month selection moves. The old day index may point at a different or
     * blank cell in the new grid, so it is cleared to -1, and the user must pick a day again
     * before confirming.
     */
    private void reSetDay() {
        list_day = getDay();
        dayAdapter.setSelPosition(-1);
        dayAdapter.setNewData(list_day);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_sel_calendar;
    }

    /**
     * Must run only after couldCallBack, which refuses an unset (-1) or blank choice in any list.
     */
    public void callBack() {
        int year = Integer.parseInt(list_year.get(yearAdapter.getSelPosition()).replace("年", ""));
        int month = Integer.parseInt(list_month.get(monthAdapter.getSelPosition()).replace("月", ""));
        int day = Integer.parseInt(list_day.get(dayAdapter.getSelPosition()).replace("日", ""));
        // Pads to two digits only for the display string: month 3 and day 7 give "03月07日", while
        // the int arguments stay unpadded. The fourth argument carries this formatted date.
        String monthStr = month >= 10 ? month + "" : "0" + month;
        String dayStr = day >= 10 ? day + "" : "0" + day;
        onSelTime.OnSel(year, month, day, year + "年" + monthStr + "月" + dayStr + "日");
    }

    /**
     * Builds the grid cells for the selected month. Blanks come before the 1st so it falls under
     * its weekday column (Sunday first), then the day numbers, then blanks. For example, a 30-day
     * month starting on Wednesday (DAY_OF_WEEK 4) gets 3 leading and 2 trailing blanks, 35 cells,
     * with "1日" at index 3.
     */
    private List<String> getDay() {
        List<String> list = new ArrayList<>();
        Calendar calendar = getDayOfCalendar();
        // 从所选月份的1号出发，避免当天日期在短月份中溢出
        Calendar calendarNextMonth = (Calendar) calendar.clone();
        calendarNextMonth.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        calendarNextMonth.add(Calendar.MONTH, 1);
        calendarNextMonth.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        calendarNextMonth.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
        // Stepping back one day from the 1st of the following month lands on the selected month's
        // last day. Its DAY_OF_MONTH is then the month length, and its DAY_OF_WEEK sets the
        // trailing blanks: from 1 May this gives 30 April, 30 days.
        calendarNextMonth.add(Calendar.DAY_OF_MONTH, -1);
        // i starts at minus the leading blank count; values 0 to length-1 become label i+1 and
        // everything else becomes a blank.
        for (int i = -getFirstInsertNum(calendar); i < calendarNextMonth.get(Calendar.DAY_OF_MONTH) + getLastInsertNum(calendarNextMonth); i++) {
            if (i < 0 || i >= calendarNextMonth.get(Calendar.DAY_OF_MONTH)) {
                list.add("");
            } else
                list.add(i + 1 + "日");
        }
        return list;
    }

    /**
     * Keeps the listener that callBack calls directly, so the dialog should be opened through this
     * overload.
     */
    public void show(OnSelTime onSelTime) {
        this.onSelTime = onSelTime;
        show();
    }

    /**
     * Takes the month's last day and counts from its weekday, so the grid ends on a full week.
     */
    private int getLastInsertNum(Calendar lastDay) {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday): a month ending on Saturday needs no
        // trailing blanks, and one ending on Sunday needs 6.
        return 7 - lastDay.get(Calendar.DAY_OF_WEEK);
    }

    private int getFirstInsertNum(Calendar calendar) {
        // Sunday (1) gives no leading blanks and Saturday (7) gives six.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * Starts from now and shifts year and month by their distance from the selected labels. add
     * clamps the day to the target month's length, so 31 January plus one month stays in February
     * rather than rolling into March. The day is then forced to 1. A blank selection leaves that
     * field at its current value.
     */
    public Calendar getDayOfCalendar() {
        Calendar calendar = Calendar.getInstance();
        if (!list_year.get(yearAdapter.getSelPosition()).equals("")) {
            calendar.add(Calendar.YEAR, Integer.parseInt(list_year.get(yearAdapter.getSelPosition()).replace("年", "")) - calendar.get(Calendar.YEAR));
        }
        if (!list_month.get(monthAdapter.getSelPosition()).equals("")) {
            calendar.add(Calendar.MONTH, Integer.parseInt(list_month.get(monthAdapter.getSelPosition()).replace("月", "")) - 1 - calendar.get(Calendar.MONTH));
        }
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // The dialog closes before callBack runs. If the chosen cell is blank, it stays
                // open with a prompt.
                if (couldCallBack()) {
                    dismiss();
                    callBack();
                }
                break;
        }
    }

    /**
     * Checks year, then month, then day, stopping at the first unset or blank selection with a
     * toast naming it; callBack parses the labels only after this returns true.
     */
    private boolean couldCallBack() {
        if (yearAdapter.getSelPosition() == -1 || list_year.get(yearAdapter.getSelPosition()).equals("")) {
            ToastUtil.showMessage(getContext(), "请选择年份！");
            return false;
        }
        if (monthAdapter.getSelPosition() == -1 || list_month.get(monthAdapter.getSelPosition()).equals("")) {
            ToastUtil.showMessage(getContext(), "请选择月份！");
            return false;
        }
        if (dayAdapter.getSelPosition() == -1 || list_day.get(dayAdapter.getSelPosition()).equals("")) {
            ToastUtil.showMessage(getContext(), "请选择日期！");
            return false;
        }
        return true;
    }


    /**
     * Holds one selected position, -1 for none; setSelPosition only stores it, so callers must
     * notify the adapter for rows to redraw.
     */
    public class SelCalendarYearAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private int selPosition = -1;

        public SelCalendarYearAdapter(List<String> list) {
            super(R.layout.item_sel_calendar_year, list);
        }

        public int getSelPosition() {
            return selPosition;
        }

        public void setSelPosition(int selPosition) {
            this.selPosition = selPosition;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            final TextView tv_nor = helper.getView(R.id.tv_nor);
            TextView tv_sel = helper.getView(R.id.tv_sel);
            tv_nor.setText(item);
            tv_sel.setText(item);
            // Both TextViews carry the same text; the selected row shows the highlighted one and
            // hides the normal one, and every other row does the reverse.
            if (helper.getLayoutPosition() == selPosition) {
                tv_nor.setVisibility(View.GONE);
                tv_sel.setVisibility(View.VISIBLE);
            } else {
                tv_nor.setVisibility(View.VISIBLE);
                tv_sel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same selection and highlight logic as the year adapter, using the month item layout.
     */
    public class SelCalendarMonthAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private int selPosition = -1;

        public SelCalendarMonthAdapter(List<String> list) {
            super(R.layout.item_sel_calendar_month, list);
        }

        public int getSelPosition() {
            return selPosition;
        }

        public void setSelPosition(int selPosition) {
            this.selPosition = selPosition;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            final TextView tv_nor = helper.getView(R.id.tv_nor);
            TextView tv_sel = helper.getView(R.id.tv_sel);
            tv_nor.setText(item);
            tv_sel.setText(item);
            if (helper.getLayoutPosition() == selPosition) {
                tv_nor.setVisibility(View.GONE);
                tv_sel.setVisibility(View.VISIBLE);
            } else {
                tv_nor.setVisibility(View.VISIBLE);
                tv_sel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same selection and highlight logic as the year adapter, using the day cell layout; here
     * selPosition can point at a blank cell.
     */
    public class SelCalendarDayAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private int selPosition = -1;

        public SelCalendarDayAdapter(List<String> list) {
            super(R.layout.item_sel_calendar_day, list);
        }

        public int getSelPosition() {
            return selPosition;
        }

        public void setSelPosition(int selPosition) {
            this.selPosition = selPosition;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            final TextView tv_nor = helper.getView(R.id.tv_nor);
            TextView tv_sel = helper.getView(R.id.tv_sel);
            tv_nor.setText(item);
            tv_sel.setText(item);
            if (helper.getLayoutPosition() == selPosition) {
                tv_nor.setVisibility(View.GONE);
                tv_sel.setVisibility(View.VISIBLE);
            } else {
                tv_nor.setVisibility(View.VISIBLE);
                tv_sel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives the picked year, the month from 1 to 12, the day, and the zero-padded date string
     * built in callBack.
     */
    public interface OnSelTime {
        public void OnSel(int year, int month_int, int day_int, String dayOfWeek);
    }
}
