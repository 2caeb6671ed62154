package com.galdatec.hatch.binding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.binding2.ThumbnailBinding
import com.galdatec.hatch.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The loading layout inflated under Robolectric and bound by its binding class, as the uicommon
 * mapper binds it: DataBindingUtil finds the binding on the layout's root, and the index variable
 * shows as the root's background colour.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoadingLayoutBindingTest {

    @Test
    fun loadingLayoutShowsItsIndexColour() {
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.layout_loading, null, false)
        assertEquals("layout/layout_loading_0", root.tag)

        val binding = ThumbnailBinding(null, root)
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(root))

        binding.setVariable(5, Color.RED)
        binding.executePendingBindings()

        assertEquals(Color.RED, (root.background as ColorDrawable).color)
    }
}
