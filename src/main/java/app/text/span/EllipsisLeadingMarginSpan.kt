/*
 * Shifts the canvas horizontally while the leading margin of a layout's ellipsized last line is
 * drawn, using the sum of the left and right ellipsis offsets from LayoutHelper; all other lines
 * are left untouched.
 */
package app.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

import app.layout.util.LayoutHelper

class EllipsisLeadingMarginSpan() : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int {
        // the span adds no margin, it only shifts the ellipsized last line
        return 0
    }

    override fun drawLeadingMargin(
        c: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        if (layout == null || p == null) {
            return
        }

        // The line index comes from the start offset, and only the layout's last line goes on past
        // the next check.
        val line = layout.getLineForOffset(start)

        if (line != layout.getLineCount() - 1) {
            return
        }

        // only a last line with an ellipsis count greater than zero is shifted
        if (layout.getEllipsisCount(line) <= 0) {
            return
        }

        val ellipsizedLeftOffset = LayoutHelper.getEllipsisLeftOffset(layout, line, p)
        val ellipsizedRightOffset = LayoutHelper.getEllipsisRightOffset(layout, line, p)

        val shift = ellipsizedLeftOffset + ellipsizedRightOffset
        // A zero sum means there is nothing to shift, so the translate is skipped.
        if (shift == 0f) {
            return
        }

        c!!.translate(shift, 0f)
    }
}
