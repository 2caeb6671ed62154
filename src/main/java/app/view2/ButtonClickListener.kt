package app.view2

import android.view.View
import app.store3.CardData

/**
 * A call-to-action button of a card's detail screen: a click hands the button's data to the
 * screen's callback, which every button of the card shares. [kind] 0 is the store card's buttons.
 */
class ButtonClickListener(
    val kind: Int,
    private val callback: (CardData.CardButtonData) -> Unit,
    private val button: CardData.CardButtonData
) : View.OnClickListener {
    override fun onClick(v: View) {
        callback(button)
    }
}
