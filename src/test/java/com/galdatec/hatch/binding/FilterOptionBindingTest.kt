package com.galdatec.hatch.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.BindingAccess
import androidx.databinding.DataBindingUtil
import app.ui.binding2.CheckBoxRowBindingImpl
import com.galdatec.hatch.R
import com.google.android.material.checkbox.MaterialCheckBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The search filter option row of the filter dialog, inflated from its layout under Robolectric and
 * bound as the uicommon mapper binds it: every view that the binding's table names is found.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FilterOptionBindingTest {

    @Test
    fun filterOptionLayoutGivesItsBinding() {
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_Material3_DayNight
        )
        val root = LayoutInflater.from(context).inflate(R.layout.layout_search_filter_group_option, null, false)
        assertEquals("layout/layout_search_filter_group_option_0", root.tag)

        val views = BindingAccess.mapBindings(null, root, 5, null, CheckBoxRowBindingImpl.viewIdMap)
        val binding = CheckBoxRowBindingImpl(
            null, root, views[1] as MaterialCheckBox, views[2] as TextView, views[3] as TextView
        )
        BindingAccess.setRootTag(binding, root)
        binding.invalidateAll()
        binding.executePendingBindings()

        assertSame(binding, DataBindingUtil.getBinding(root))
        assertSame(root.findViewById<MaterialCheckBox>(R.id.check_box), binding.checkBox)
        binding.labelView.text = "Blue"
        assertEquals("Blue", root.findViewById<TextView>(R.id.label_layout)!!.text.toString())
    }
}
