/*
 * Groups consecutive items by the name the listener returns. getItemOffsets reserves groupHeight
 * above the first item of each group. onDrawOver draws the listener's header view into that space,
 * pins the header of the first visible item to the top, and lets it move up with the last item of
 * its group.
 */
package com.talveza.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分组悬停头部：每组第一项上方留出组头高度并画出组头，列表顶部的组头悬停，
 * 被下一组顶上去。组名为 null 的项不属于任何组。
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {
    private final PowerGroupListener listener;
    private final int groupHeight;

    private SectionDecoration(PowerGroupListener listener, int groupHeight) {
        this.listener = listener;
        this.groupHeight = groupHeight;
    }

    private boolean isFirstInGroup(int position) {
        String name = listener.getGroupName(position);
        // Example with names A, A, B: positions 0 and 2 start groups and 1 does not; a name that
        // follows a null also starts a group.
        return name != null && (position == 0 || !name.equals(listener.getGroupName(position - 1)));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Views without an adapter position get no offset.
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
            outRect.top = groupHeight;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            String name = listener.getGroupName(position);
            // Child 0 always gets a header so its group shows at the top; later children get one
            // only if they start a group.
            if (name == null || (i > 0 && !isFirstInGroup(position))) continue;
            // 第一个可见项的组头停在顶部，到了组的最后一项时随它被顶上去
            int bottom = Math.max(groupHeight + parent.getPaddingTop(), child.getTop());
            // Example: groupHeight 40, paddingTop 0, first child top -50 and bottom 30 as the last
            // of its group; bottom starts at 40 and drops to 30, so the header draws from -10 to
            // 30.
            String nextName = position + 1 < state.getItemCount() ? listener.getGroupName(position + 1) : null;
            if (!name.equals(nextName) && child.getBottom() < bottom) {
                bottom = child.getBottom();
            }
            View groupView = listener.getGroupView(position);
            if (groupView == null) continue;
            // Measured and laid out here on every draw to exactly the inner width and groupHeight,
            // because draw alone does no layout.
            groupView.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
            groupView.layout(0, 0, right - left, groupHeight);
            c.save();
            // The header spans bottom - groupHeight to bottom; for a group start further down,
            // that is the gap reserved by getItemOffsets.
            c.translate(left, bottom - groupHeight);
            groupView.draw(c);
            c.restore();
        }
    }

    public interface PowerGroupListener {
        String getGroupName(int position);

        View getGroupView(int position);
    }

    /**
     * If groupHeight is never set it stays 0, so no space is reserved and headers are drawn with
     * zero height.
     */
    public static class Builder {
        private final PowerGroupListener listener;
        private int groupHeight;

        private Builder(PowerGroupListener listener) {
            this.listener = listener;
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupHeight(int groupHeight) {
            this.groupHeight = groupHeight;
            return this;
        }

        public SectionDecoration build() {
            return new SectionDecoration(listener, groupHeight);
        }
    }
}
