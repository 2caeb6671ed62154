/*
 * Smoothly scrolls the detail screen's scroll view down to the bottom edge of its content.
 */
package com.galdatec.hatch.feed.presentation.view

class ScrollToBottomRunnable(private val fragment: CommerceDetailFragment) : Runnable {
    override fun run() {
        fragment.binding.scrollView.smoothScrollTo(0, fragment.binding.content.root.bottom)
    }
}
