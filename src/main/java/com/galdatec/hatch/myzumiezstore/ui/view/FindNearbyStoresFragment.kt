/*
 * Lists nearby stores for selection. It binds ResultListBinding to a Koin StoreSelectionViewModel
 * and starts a location fetch on every resume. It also pads content for the navigation bar and
 * shows snackbar events through ResultDialogCallback wrapped in FunctionObserver.
 */
package com.galdatec.hatch.myzumiezstore.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.databinding.ResultListBinding
import app.flow.fetchLocationCoroutine
import app.flow.FindNearbyStoresClickListener
import app.flow.NavBarInsetsListener
import app.flow.ResultDialogCallback
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.storelocator.StoreSelectionViewModel

class FindNearbyStoresFragment : Fragment() {
    lateinit var binding: ResultListBinding
    val viewModel: StoreSelectionViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ResultListBinding.inflate(inflater, container, false).apply {
            setViewModel(this@FindNearbyStoresFragment.viewModel)
            setLifecycleOwner(this@FindNearbyStoresFragment.viewLifecycleOwner)
        }
        return binding.root
    }

    /**
     * Runs on each resume, not only the first, so the location fetch repeats whenever the fragment
     * returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        // lifecycleScope cancels this coroutine when the fragment is destroyed.
        lifecycleScope.launch { fetchLocationCoroutine() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Insets go to contentLayout rather than to the root view.
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout, NavBarInsetsListener())
        binding.primaryButton.setOnClickListener(FindNearbyStoresClickListener(this))
        // Bound to viewLifecycleOwner, so events stop reaching the callback once the view is
        // destroyed.
        viewModel.snackbarEvents.observe(
            viewLifecycleOwner,
            FunctionObserver(
                ResultDialogCallback(this, 0)
            )
        )
    }
}
