package app.feed.helpers

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galdatec.hatch.R

/**
 * Formats a current price and an optional old price into a TextView, using each Float's default
 * text form, so 19.5f shows as "$19.5".
 */
object PriceTextBinder {
    @JvmStatic
    @SuppressLint("SetTextI18n")
    fun bindPrices(textView: TextView, oldPrice: Float?, currentPrice: Float?) {
        // A null current price leaves the view's text and visibility untouched.
        currentPrice?.let { currPriceObject ->
            textView.visibility = if (currPriceObject == 0f) View.GONE else View.VISIBLE
            oldPrice?.let { val oldPriceObject = oldPrice
                    .takeIf { currPriceObject != it }
                val builder = SpannableStringBuilder()
                val text = if (null != oldPriceObject) {
                    val spanColor = ContextCompat.getColor(textView.context, R.color.colorPrimary)

                    // Start is read before the append and end after it, so the colour spans only
                    // the current price: "$19.5" gives 0..5.
                    builder.setSpan(ForegroundColorSpan(spanColor), builder.length, builder
                        .append("$$currPriceObject").length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // The strikethrough starts after the line separator, so only the old price on
                    // the second line is struck.
                    builder.append(System.lineSeparator()).setSpan(StrikethroughSpan(), builder
                        .length, builder.append("$$oldPriceObject").length, Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder
                } else {
                    "$$currPriceObject"
                }
                text.also { textView.text = it }
            } ?: run {
                (("$$currPriceObject").also { textView.text = it })}
        }
    }

    @JvmStatic
    @SuppressLint("SetTextI18n")
    fun bindPricesWithBoldLabel(textView: TextView, oldPrice: Float?, currentPrice: Float?) {
        currentPrice?.let { curPriceObject ->
            textView.visibility = if (currentPrice == 0f) View.INVISIBLE else View.VISIBLE
            oldPrice?.let { val oldPriceObject = oldPrice
                    .takeIf { curPriceObject != it }
                val builder = SpannableStringBuilder()
                val text = if (null != oldPriceObject) {
                    val spanColor = ContextCompat.getColor(textView.context, R.color.colorPrimary)
                    builder.setSpan(ForegroundColorSpan(spanColor), builder.length, builder
                        .append("$$curPriceObject").length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // A space keeps both prices on one line.
                    builder.append(" ").setSpan(StrikethroughSpan(), builder
                        .length, builder.append("$$oldPriceObject").length, Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Applied last so bold covers the whole text, both prices and the space
                    // between them.
                    builder.setSpan(StyleSpan(Typeface.BOLD), 0, builder.length, Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder
                } else {
                    "$$curPriceObject"
                }
                text.also { textView.text = it }
            } ?: run {
                (("$$curPriceObject").also { textView.text = it })}
        }
    }

    @JvmStatic
    fun setTextColor(textView: TextView, color: Int) {
        val colorStateList = ColorStateList.valueOf(color)
        textView.setTextColor(colorStateList)
    }
}
