package com.galdatec.hatch.more.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.galdatec.hatch.R
import morebinding.FragmentThisCouldBeYouBinding
import transport.cct.CctBackendDispatcher

/**
 * The "this could be you" screen of the more section. Its header moves below the status bar as
 * the window insets arrive (CctBackendDispatcher).
 */
class ThisCouldBeYouFragment : Fragment() {
    lateinit var binding: FragmentThisCouldBeYouBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_this_could_be_you, container, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, CctBackendDispatcher(this))
        return binding.root
    }
}
