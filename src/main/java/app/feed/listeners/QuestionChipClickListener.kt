/*
 * Copies a suggested question from a chip into the search field.
 */
package app.feed.listeners

import android.view.View
import com.galdatec.hatch.feed.presentation.view.CommerceDetailFragment

class QuestionChipClickListener(private val fragment: CommerceDetailFragment, private val text: String) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = fragment.binding
        val view1 = binding.content.searchInput
        val question = text
        view1.setText(question)
        // The cursor goes after the text so typing continues the question. This must follow
        // setText, or the index may exceed the old text.
        fragment.binding.content.searchInput.setSelection(question.length)
    }
}
