/*
 * Fills the filter chip container with one chip per predefined question and hides the container
 * when there are none. A single ShapeAppearanceModel is built with the same rounded corner and
 * radius on all four corners and default edges. QuestionChipFactory gets this model and turns each
 * question string into a view that is added to the container.
 */
package com.twilio.conversations.twilsock

import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import androidx.core.view.isVisible
import app.feed.listeners.QuestionChipFactory
import com.galdatec.hatch.R
import com.galdatec.hatch.feed.presentation.view.CommerceDetailFragment

internal fun CommerceDetailFragment.renderQuestions(list: List<String>) {
    val container = binding.content.filterChips
    container.isVisible = list.isNotEmpty()

    // An empty list returns here, after hiding the container, so no shape is built.
    if (list.isEmpty()) return

    // Shape with the same rounded corner on all four corners
    RoundedCornerTreatment()
    RoundedCornerTreatment()
    RoundedCornerTreatment()
    RoundedCornerTreatment()
    val topEdge = EdgeTreatment()
    val rightEdge = EdgeTreatment()
    val bottomEdge = EdgeTreatment()
    val leftEdge = EdgeTreatment()
    // The radius equals the full primary button height in pixels. For example, a 48 px height
    // gives 48 px on every corner.
    val cornerSize = resources.getDimensionPixelSize(R.dimen.primary_button_height).toFloat()
    // One treatment instance is shared by all four corners.
    val corner = RoundedCornerTreatment()
    val topLeftSize = AbsoluteCornerSize(cornerSize)
    val topRightSize = AbsoluteCornerSize(cornerSize)
    val bottomRightSize = AbsoluteCornerSize(cornerSize)
    val bottomLeftSize = AbsoluteCornerSize(cornerSize)
    val shapeAppearanceModel = ShapeAppearanceModel.Builder().apply {
        setTopLeftCorner(corner)
        setTopRightCorner(corner)
        setBottomRightCorner(corner)
        setBottomLeftCorner(corner)
        setTopLeftCornerSize(topLeftSize)
        setTopRightCornerSize(topRightSize)
        setBottomRightCornerSize(bottomRightSize)
        setBottomLeftCornerSize(bottomLeftSize)
        setTopEdge(topEdge)
        setRightEdge(rightEdge)
        setBottomEdge(bottomEdge)
        setLeftEdge(leftEdge)
    }.build()
    // Chips are added in the same order as the questions in the list.
    list
        .asSequence()
        .map(QuestionChipFactory(this, shapeAppearanceModel))
        .forEach(binding.content.filterChips::addView)
}
