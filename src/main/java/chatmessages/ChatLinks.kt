package chatmessages

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.galdatec.hatch.chat.ui.view.page.ChatPageFragment

/**
 * Transforms string to a spannable with defined links
 *
 * @param linkIndexes list of pairs characters indexes that needs to be converted to links
 * (start and end indexes, both inclusive)
 * @param onClickCallback clickableSpan callback
 */
fun String.linkify(
    onClickCallback: ChatPageFragment.LinkClickListener,
    linkIndexes: List<Pair<Int, Int>>
): SpannableString {
    val string = SpannableString(this)
    linkIndexes.forEach {
        //`LinkSpan` is a custom `ClickableSpan` class
        val clickableSpan = LinkSpan(
            onClickCallback,
            this,
            it
        )
        // setSpan's end is exclusive, so +1 keeps the last character of the inclusive pair; (0, 4)
        // styles characters 0 to 4.
        string.setSpan(
            clickableSpan,
            it.first,
            it.second + 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The colour span covers exactly the same range as the clickable span.
        string.setSpan(
            ForegroundColorSpan(Color.BLUE),
            it.first,
            it.second + 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    }
    // An empty linkIndexes list returns the text with no spans.
    return string
}
