package app.chat2

import android.widget.EditText
import app.ui.OneShotEvent
import app.ui.showKeyboard
import com.galdatec.hatch.chat.ui.view.page.ChatPageFragment
import kotlin.Function1

/**
 * Prefills the text input with the given value and opens up the keyboard automatically.
 */
class PrefillInputAction(private val fragment: ChatPageFragment) :
    Function1<OneShotEvent<String>, Unit> {
    override fun invoke(event: OneShotEvent<String>) {
        // The content is returned only once, so a repeated event cannot overwrite later typing.
        event.getContentIfNotHandled()?.let { prefill ->
            fragment.binding.input.setText(prefill + '\n')
            fragment.binding.input.apply {
                // Places the caret after the added newline; prefill "hi" gives length 3.
                setSelection(text.length)
                requestFocus()
                showKeyboard()
            }
        }
    }
}
