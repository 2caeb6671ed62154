/*
 * Writes each Int that the navigator's observable posts into the view model's pageIndex; a non-Int
 * argument throws.
 */
package app.deeplink

import java.util.Observable
import java.util.Observer

class PageChangeObserver(private val viewModel: LoadingViewModel) : Observer {

    override fun update(observable: Observable?, arg: Any?) {
        val iv = viewModel.pageIndex
        val index = arg as Int
        iv.setValue(index)
    }
}
