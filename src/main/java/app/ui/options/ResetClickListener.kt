package app.ui.options

import android.view.View

/** The sheet's reset button: it unchecks every option. */
internal class ResetClickListener(private val view: OptionGroupView<*, *>) : View.OnClickListener {
    override fun onClick(v: View) {
        view.resetOptions()
    }
}
