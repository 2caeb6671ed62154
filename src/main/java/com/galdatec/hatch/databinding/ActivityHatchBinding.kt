/*
 * Inflates the activity layout and keeps its root and nav host container for HatchActivity.
 */
package com.galdatec.hatch.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.galdatec.hatch.R

/**
 * View binding of res/layout/activity_hatch.xml, the main activity's layout.
 */
class ActivityHatchBinding private constructor(
    private val rootView: View,
    val navHostFragment: FragmentContainerView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): ActivityHatchBinding {
            // Inflated with no parent, since setContentView attaches it later.
            val root = inflater.inflate(R.layout.activity_hatch, null, false)
            // The !! throws at inflate if the layout has no R.id.nav_host view.
            return ActivityHatchBinding(root, root.findViewById<FragmentContainerView>(R.id.nav_host)!!)
        }
    }
}
