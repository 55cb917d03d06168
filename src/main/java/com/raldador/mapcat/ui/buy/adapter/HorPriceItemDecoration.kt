package com.raldador.mapcat.ui.buy.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.raldador.mapcat.utils.Utils

/**
 * Spaces price cards horizontally. Only the last item gets a right offset, so each gap appears
 * exactly once.
 */
class HorPriceItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childrenCount = parent.adapter?.itemCount ?: 0
        val childAdapterPos = parent.getChildAdapterPosition(view)
        // Exactly three items are spread evenly across the screen width. Any other count uses a
        // fixed 11dp gap.
        if (childrenCount == 3) {
            setCountThreeStyle(parent, outRect, childAdapterPos, childrenCount)
        } else {
            setNormalStyle(parent, outRect, childAdapterPos, childrenCount)
        }
    }

    private fun setCountThreeStyle(view: View?, outRect: Rect, childAdapterPos: Int, childrenCount: Int) {
        val itemWidth = 110 //dp
        val windowWidthPx = view?.resources?.displayMetrics?.widthPixels ?: 0
        // Example: if dp2px gives 330px for 110dp on a 1080px-wide display, the spare is 1080 -
        // 990 = 90px, so each of the four gaps is 90 / 4 = 22px.
        val reduceW = windowWidthPx - Utils.dp2px(itemWidth.toFloat()) * childrenCount
        // When the cards don't fit, this falls back to 11dp rather than using a negative gap.
        val realReduceW = if (reduceW > 0) reduceW else 0

        val left = when {
            realReduceW > 0 -> {
                realReduceW / (childrenCount + 1)
            }
            else -> {
                Utils.dp2px(11f)
            }
        }

        val right = when {
            realReduceW > 0 -> {
                realReduceW / (childrenCount + 1)
            }
            else -> {
                Utils.dp2px(11f)
            }
        }

        // With a single item the 0 branch wins, so that item gets no right offset.
        when (childAdapterPos) {
            0 -> {
                outRect.left = left
            }
            childrenCount - 1 -> {
                outRect.left = right
                outRect.right = left
            }
            else -> {
                outRect.left = right
            }
        }
    }

    private fun setNormalStyle(view: View?, outRect: Rect, childAdapterPos: Int, childrenCount: Int) {
        val itemOffsetDp = 11
        val itemOffsetPx = Utils.dp2px(itemOffsetDp.toFloat())
        when (childAdapterPos) {
            0 -> {
                outRect.left = itemOffsetPx
            }
            childrenCount - 1 -> {
                outRect.left = itemOffsetPx
                outRect.right = itemOffsetPx
            }
            else -> {
                outRect.left = itemOffsetPx
            }
        }
    }
}
