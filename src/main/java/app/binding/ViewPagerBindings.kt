/*
 * Binds a ViewPager2: registers page-change callbacks, and jumps to a page without animation only
 * when it differs.
 */
package app.binding

import androidx.viewpager2.widget.ViewPager2

fun addPageChangeCallback(viewpager: ViewPager2, listener: ViewPager2.OnPageChangeCallback) {
    viewpager.registerOnPageChangeCallback(listener)
}

fun setCurrentItemIfChanged(viewpager: ViewPager2, currentItem: Int) {
    if (viewpager.currentItem != currentItem) {
        viewpager.setCurrentItem(currentItem, false)
    }
}
