/*
 * Creates one chip per suggested question. All chips share the given shape model, and each chip's
 * click listener holds its own question text.
 */
package app.feed.listeners

import com.google.android.material.chip.Chip
import com.google.android.material.shape.ShapeAppearanceModel
import com.galdatec.hatch.feed.presentation.view.CommerceDetailFragment

class QuestionChipFactory(
    private val fragment: CommerceDetailFragment,
    private val shapeModel: ShapeAppearanceModel
) : (String) -> Chip {
    override fun invoke(question: String): Chip {
        val chip = Chip(fragment.requireContext(), null)
        chip.text = question
        chip.shapeAppearanceModel = shapeModel
        chip.setOnClickListener(QuestionChipClickListener(fragment, question))
        return chip
    }
}
