/*
 * Spaces and paints a divider grid for a RecyclerView laid out by a GridLayoutManager or a
 * StaggeredGridLayoutManager. getItemOffsets reserves a right strip of the divider's intrinsic
 * width and a bottom strip of its intrinsic height for each item. It leaves out the bottom strip
 * on the last line and the right strip on the last column. onDraw then paints the same drawable
 * into those strips under every visible child, so the one divider loaded in the constructor sets
 * the thickness of every line.
 */
package com.pelritec.sdk.payment;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelritec.sdk.utils.PelriTecResourceUtil;
import com.pelritec.sdk.view.activity.PelriTecUserCenterActivity;

public final class GridDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Loaded once from the resource named cx_divider_bg; its intrinsic width and height are the
     * thickness of the vertical and horizontal lines.
     */
    private Drawable divider;

    public GridDividerDecoration(PelriTecUserCenterActivity activity) {
        int resId = PelriTecResourceUtil.getDrawable(activity, "cx_divider_bg");
        divider = activity.getResources().getDrawable(resId);
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // Stays -1 for other layout managers; the branches below divide by it only after a grid
        // manager has been found.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        int itemCount = parent.getAdapter().getItemCount();
        boolean lastLine;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            // The last line holds the trailing remainder, or a full row when the count divides
            // evenly. With 3 spans, 10 items gives 10 % 3 = 1, so only position 9 is on the last
            // line; 9 items gives remainder 0, so positions 6 to 8 are.
            lastLine = itemPosition >= itemCount - (itemCount % spanCount == 0 ? spanCount : itemCount % spanCount);
        } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManagers = (StaggeredGridLayoutManager) parent.getLayoutManager();
            if (layoutManagers.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                lastLine = itemPosition >= itemCount - (itemCount % spanCount);
            } else {
                // In horizontal staggered grids the roles swap: the last item of each span group
                // counts as the last line, e.g. positions 2, 5 and 8 with 3 spans.
                lastLine = (itemPosition + 1) % spanCount == 0;
            }
        } else {
            lastLine = false;
        }
        if (lastLine) { // 如果是最后一行，则不需要绘制底部
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        } else {
            boolean lastColumn = false;
            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                // Every spanCount-th item ends a row: with 3 spans, positions 2, 5 and 8 get no
                // right offset.
                lastColumn = (itemPosition + 1) % spanCount == 0;
            } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager layoutManagers = (StaggeredGridLayoutManager) parent.getLayoutManager();
                if (layoutManagers.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                    lastColumn = (itemPosition + 1) % spanCount == 0;
                } else {
                    lastColumn = itemPosition >= itemCount - (itemCount % spanCount);
                }
            }
            if (lastColumn) {
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount;
        int left, right;
        int top, bottom;
        childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            left = child.getLeft() - layoutParams.leftMargin;
            // The horizontal strip runs under the child and on across its right gap, so it also
            // fills the corner where the vertical strip ends.
            right = child.getRight() + layoutParams.rightMargin + divider.getIntrinsicWidth();
            top = child.getBottom() + layoutParams.bottomMargin;
            bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
        childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            top = child.getTop() - layoutParams.topMargin;
            bottom = child.getBottom() + layoutParams.bottomMargin;
            // The vertical strip starts just past the child's right margin and covers the child's
            // height including its top and bottom margins.
            left = child.getRight() + layoutParams.rightMargin;
            right = divider.getIntrinsicWidth() + left;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
