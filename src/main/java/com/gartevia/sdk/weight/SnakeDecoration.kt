/*
 * Draws a snake-shaped path through the icons of a grid RecyclerView. It first insets every item
 * by space on all sides. On each draw pass it walks the laid-out children in order, reading each
 * one's row and column from its adapter position. Within a row, neighbouring icons are joined by
 * straight segments. At a row end a quadratic curve drops to the child spanCount places later: it
 * bulges right from the last column of rows with an even index, and left from the first column of
 * rows with an odd index. Items of view type 2 are never endpoints, and all segments are stroked
 * once per frame from one reused Path.
 */
package com.gartevia.sdk.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gartevia.core.common.utils.CFResourceUtil

class SnakeDecoration(context: Context, private val spanCount: Int, private val space: Int) :
    GridSpacingItemDecoration(spanCount, space, true) {
    private val mLinePaint =
        Paint(Paint.ANTI_ALIAS_FLAG)

    private val path = Path()

    init {
        val dp10 = CFResourceUtil.getDimenId(context, "dp_10")
        // Stroke width is the pixel size of the dimension resource named dp_10, looked up by name
        // at runtime.
        val px10 = context.resources.getDimensionPixelOffset(
            dp10
        )
        mLinePaint.color = Color.parseColor("#ECEEF1")
        mLinePaint.strokeWidth = px10.toFloat()
        mLinePaint.style = Paint.Style.STROKE
        mLinePaint.strokeJoin = Paint.Join.ROUND // 设置线条的拐角处为圆角
    }

    /**
     * 设置itemview的范围
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every side gets the same space inset, replacing the spacing computed by the parent
        // class; getItemRectCenter relies on this uniform inset.
        outRect.set(space, space, space, space)
    }

    /**
     * 绘制线条...
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (parent.childCount < 2) return // 如果视图中子项少于两个，则不绘制连接线
        drawConnectingLines(c, parent)
    }

    private fun getItemRectCenter(manager: GridLayoutManager, child: View): Pair<Float, Float> {
        val childLeft: Int = manager.getDecoratedLeft(child)
        val childTop: Int = manager.getDecoratedTop(child)
        val iv: ConstraintLayout =
            child.findViewById<ConstraintLayout>(CFResourceUtil.getId(child.context, "cfScoreSignItemIconLayout"))
        val cy = iv.height / 2f + iv.top + childTop
        val cx = iv.width / 2f + iv.left + childLeft
        // getDecoratedLeft/Top give the child's edge minus its inset, so adding space back
        // restores the child's own edge; e.g. decorated left 0, space 8, icon left 20, icon width
        // 40 gives cx = 20 + 20 + 0 + 8 = 48.
        return Pair(cx + space, cy + space)
    }

    /**
     * 画连接线
     */
    private fun drawConnectingLines(c: Canvas, parent: RecyclerView) {
        // Returns without drawing when no layout manager is set.
        val layoutManager = parent.layoutManager as GridLayoutManager? ?: return
        // The Path field is reused across frames, so it must be cleared first or segments from
        // earlier frames would pile up.
        path.reset()

        // Stops before the last child because each child only draws toward a later child, and the
        // last has none.
        for (i in 0 until (parent.childCount - 1)) {
            val child = parent.getChildAt(i)

            val childPosition = parent.getChildAdapterPosition(child)
            // Children without an adapter position cannot be placed in a row or column, so they
            // are skipped.
            if (childPosition == RecyclerView.NO_POSITION) continue

            val adapter = parent.adapter
            // Items of view type 2 never start a segment; the drawing helpers also refuse them as
            // end points.
            if (adapter?.getItemViewType(childPosition) == 2) {
                continue
            }

            val (rowIndex, colIndex) = getRowAndColumn(childPosition)

            // rowIndex is zero-based, so this branch takes rows 1, 3, 5 and so on; e.g. spanCount
            // 4, position 5 gives row 1, column 1 and lands here.
            if ((rowIndex + 1) % 2 == 0) {
                // 偶数行
                drawEvenRowLines(layoutManager, parent, i, colIndex, adapter)
            } else {
                // 奇数行
                drawOddRowLines(layoutManager, parent, i, colIndex, adapter)
            }
        }
        c.drawPath(path, mLinePaint)
    }

    /**
     * 画偶数行
     */
    private fun drawEvenRowLines(
        layoutManager: GridLayoutManager,
        parent: RecyclerView,
        index: Int,
        colIndex: Int,
        adapter: RecyclerView.Adapter<*>?
    ) {
        when (colIndex) {
            0 -> {
                // This branch does not return, so the first column gets both a leftward curve down
                // and a straight segment to the next child.
                drawCurvedLineDown(layoutManager, parent, index, -150f)
            }
            spanCount - 1 -> {
                // The last column of these rows draws nothing.
                return
            }
        }
        drawStraightLine(layoutManager, parent, index)
    }

    /**
     * 画奇数行
     */
    private fun drawOddRowLines(
        layoutManager: GridLayoutManager,
        parent: RecyclerView,
        index: Int,
        colIndex: Int,
        adapter: RecyclerView.Adapter<*>?
    ) {
        when (colIndex) {
            spanCount - 1 -> {
                // Only the last column of these rows curves down, bulging right; every other
                // column gets a straight line to its next child.
                drawCurvedLineDown(layoutManager, parent, index, 150f)
            }
            else -> {
                drawStraightLine(layoutManager, parent, index)
            }
        }
    }

    /**
     * 画曲线
     */
    private fun drawCurvedLineDown(
        layoutManager: GridLayoutManager,
        parent: RecyclerView,
        index: Int,
        offsetX: Float
    ) {
        // The target is found by child index, spanCount views later in layout order, and nothing
        // is drawn if that child is not laid out.
        val index2 = index + spanCount
        if (index2 < parent.childCount) {
            val child = parent.getChildAt(index2)
            val childPosition = parent.getChildAdapterPosition(child)

            if (parent.adapter?.getItemViewType(childPosition) == 2) {
                return
            }

            val parentView = parent.getChildAt(index)
            val (startX, startY) = getItemRectCenter(layoutManager, parentView)
            val (endX, endY) = getItemRectCenter(layoutManager, child)

            path.moveTo(startX, startY)
            // The control point sits at the vertical midpoint, shifted sideways by offsetX; e.g.
            // start (100,200), end (100,500), offset 150 gives control (250,350).
            val controlX = startX + offsetX
            val controlY = (startY + endY) / 2f
            path.quadTo(controlX, controlY, endX, endY)
        }
    }

    /**
     * 画直线
     */
    private fun drawStraightLine(
        layoutManager: GridLayoutManager,
        parent: RecyclerView,
        index: Int
    ) {
        // index + 1 is a valid child because this is reached only from the loop in
        // drawConnectingLines, which stops at childCount - 2.
        val child = parent.getChildAt(index + 1)
        val childPosition = parent.getChildAdapterPosition(child)
        val adapter = parent.adapter
        if (adapter?.getItemViewType(childPosition) == 2) {
            return
        }

        val parentView = parent.getChildAt(index)
        val (startX, startY) = getItemRectCenter(layoutManager, parentView)
        val (endX, endY) = getItemRectCenter(layoutManager, child)

        // 画直线
        path.moveTo(startX, startY)
        path.lineTo(endX, endY)
    }

    /**
     * 根据位置，算出所在行及列
     */
    private fun getRowAndColumn(position: Int): Pair<Int, Int> {
        // Integer division and remainder, e.g. position 7 with spanCount 3 gives row 2, column 1.
        return Pair(position / spanCount, position % spanCount)
    }
}
