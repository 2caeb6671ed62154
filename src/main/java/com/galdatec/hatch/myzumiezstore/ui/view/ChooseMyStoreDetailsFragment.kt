/*
 * Shows the details of one store. It inflates a data-bound layout tied to a Koin view model built
 * with StoreArgumentsLoader and asks the child map fragment for its map asynchronously. View-model
 * LiveData and button clicks go to helper objects, and each helper receives this fragment. All
 * observers use viewLifecycleOwner, so they detach when the view is destroyed even if the fragment
 * lives on.
 */
package com.galdatec.hatch.myzumiezstore.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.SupportMapFragment
import app.databinding.ChooseStoreDetailsBinding
import app.flow.AppBarInsetsListener
import app.flow.CameraRecenterObserver
import app.flow.ChooseStoreDetailsNavigationListener
import app.flow.ChooseStoreDetailsRetryListener
import app.flow.ConfirmDialogClickListener
import app.flow.FunctionObserverAdapter
import app.flow.MapReadyCallback
import app.flow.ShareStoreClickListener
import app.flow.StoreArgumentsLoader
import app.flow.StoreStateObserver
import app.flow.UrlLauncher
import com.google.android.gms.maps.GoogleMap
import androidx.navigation.fragment.findNavController
import app.binding.navigateTo
import com.galdatec.hatch.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.storelocator.StoreDetailsViewModel

class ChooseMyStoreDetailsFragment : Fragment() {
    /**
     * Set in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ChooseStoreDetailsBinding
    /**
     * Assigned by MapReadyCallback once the map view is ready.
     */
    lateinit var map: GoogleMap
    /**
     * Gives the getter the JVM name storeDetailsViewModel, which keeps it apart from
     * getViewModel() below. The delegate is lazy, so Koin first builds the view model when
     * onCreateView reads it.
     */
    @get:JvmName("storeDetailsViewModel")
    private val viewModel: StoreDetailsViewModel by viewModel(parameters = StoreArgumentsLoader(this))

    fun getViewModel(): StoreDetailsViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view. The view
        // lifecycle owner lets the layout's LiveData bindings update and stop with the view.
        binding = ChooseStoreDetailsBinding.inflate(inflater, container, false).apply {
            setViewModel(this@ChooseMyStoreDetailsFragment.viewModel)
            setLifecycleOwner(this@ChooseMyStoreDetailsFragment.viewLifecycleOwner)
        }
        return binding.root
    }

    /**
     * Covers the casts of the helper observers to (Any?) -> Any? below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)?.getMapAsync(
            MapReadyCallback(this)
        )
        viewModel.storeDetails.observe(viewLifecycleOwner, FunctionObserverAdapter(StoreStateObserver(this) as (Any?) -> Any?))
        viewModel.isLoading.observe(viewLifecycleOwner, FunctionObserverAdapter(CameraRecenterObserver(this) as (Any?) -> Any?))
        viewModel.title.observe(viewLifecycleOwner, FunctionObserverAdapter(UrlLauncher(this) as (Any?) -> Any?))
        // A null result from getContentIfNotHandled skips navigation.
        viewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { navigateTo(findNavController(), it) }
        }

        binding.details.shareButton.setOnClickListener(ShareStoreClickListener(this))
        binding.details.navigationButton.setOnClickListener(ChooseStoreDetailsNavigationListener(this))
        binding.errorState.setRetryListener(ChooseStoreDetailsRetryListener(this))
        binding.details.confirmButton.setOnClickListener(ConfirmDialogClickListener(this))
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, AppBarInsetsListener(this))
    }

}
