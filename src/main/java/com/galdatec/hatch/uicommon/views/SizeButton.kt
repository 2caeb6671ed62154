/*
 * Draws a diagonal line over a MaterialButton whenever strikethrough is true, inset from the
 * corners.
 */
package com.galdatec.hatch.uicommon.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.ContextCompat as ColorResolver
import com.google.android.material.button.MaterialButton
import com.galdatec.hatch.uicommon.R

class SizeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs) {

    val strikePaint = Paint().apply {
        color = ColorResolver.getColor(context, R.color.primaryBlack100Base)
        // The stroke width is 1.5 dp converted to pixels, so at density 2 it is 3 px.
        strokeWidth = 1.5f * resources.displayMetrics.density
        isAntiAlias = true
    }

    var strikethrough: Boolean = false
        set(value) {
            field = value
            invalidate() // Request a redraw when the strikethrough state changes
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (strikethrough) {
            // The inset scales with cornerRadius so the line ends inside the rounded corners. A
            // radius of 20 px gives a 7 px inset, so on a 100x40 button the line runs from (7, 33)
            // to (93, 7). With a radius of 0 the line spans corner to corner.
            val strikeOffset = cornerRadius * 0.35f
            val startY = height - strikeOffset
            val stopX = width - strikeOffset
            val startX = strikeOffset + 0
            val stopY = startX + 0
            canvas.drawLine(startX, startY, stopX, stopY, strikePaint)
        }
    }

    companion object {
        const val ZERO = 0
    }
}
