package com.twilio.conversations.twilsock

import N5.a_2
import N5.e_2
import N5.h_2
import N5.k
import N5.l_2
import androidx.core.view.isVisible
import app.feed.listeners.QuestionChipFactory
import com.galdatec.hatch.R
import com.galdatec.hatch.feed.presentation.view.CommerceDetailFragment

internal fun CommerceDetailFragment.renderQuestions(list: List<String>) {
    val container = binding.content.predefinedQuestionsContainer
    container.isVisible = list.isNotEmpty()

    // An empty list returns before any shape is built, so the container stays hidden.
    if (list.isEmpty()) return

    // Shape with the same rounded corner on all four corners
    k()
    k()
    k()
    k()
    val topEdge = e_2()
    val rightEdge = e_2()
    val bottomEdge = e_2()
    val leftEdge = e_2()
    // Every corner uses the primary button height in pixels as its size.
    val cornerSize = resources.getDimensionPixelSize(R.dimen.primary_button_height).toFloat()
    val corner = h_2.a(0)
    l_2.a_2.b(corner)
    l_2.a_2.b(corner)
    l_2.a_2.b(corner)
    l_2.a_2.b(corner)
    val topLeftSize = a_2(cornerSize)
    val topRightSize = a_2(cornerSize)
    val bottomRightSize = a_2(cornerSize)
    val bottomLeftSize = a_2(cornerSize)
    val shapeAppearanceModel = l_2(0).apply {
        a = corner
        b = corner
        c = corner
        d = corner
        e = topLeftSize
        f = topRightSize
        g = bottomRightSize
        h = bottomLeftSize
        i = topEdge
        j = rightEdge
        k = bottomEdge
        l = leftEdge
    }
    // Each question becomes one chip sharing the same shape model, added in list order.
    list
        .asSequence()
        .map(QuestionChipFactory(this, shapeAppearanceModel))
        .forEach(binding.content.predefinedQuestionsContainer::addView)
}
