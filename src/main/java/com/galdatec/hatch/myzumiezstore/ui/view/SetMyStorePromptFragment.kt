package com.galdatec.hatch.myzumiezstore.ui.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.flow.StorePromptCheckLambda
import app.location.permission.PermissionResultContract
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import app.flow.PromptOrHideClickListener
import com.galdatec.hatch.R
import androidx.navigation.ActionOnlyNavDirections
import app.binding.navigateInActivity
import app.host.PreferenceHolder
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import org.koin.core.context.GlobalContext

/**
 * Asks a user without a home store to choose one: with location the nearby stores open, without it
 * the store list; "Not now" closes the prompt. Without the permission SetStorePromptCoroutine asks
 * for it first (PermissionActivity).
 */
class SetMyStorePromptFragment : Fragment(R.layout.fragment_store_prompt) {

    /** The permission screen (PermissionActivity) for the prompt's permissions; its answer goes on as StorePromptCheckLambda says. */
    val requestPermissionLauncher = registerForActivityResult(PermissionResultContract(), PermissionResultAdapter(this))

    fun handlePermissionResult(granted: Boolean) {
        lifecycleScope.launch { StorePromptCheckLambda(granted, this@SetMyStorePromptFragment).invoke(null) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.set_store_prompt_find)!!.setOnClickListener(PromptOrHideClickListener(this, 0))
        view.findViewById<View>(R.id.set_store_prompt_close)!!.setOnClickListener { closePrompt() }
    }

    fun closePrompt() {
        findNavController().popBackStack()
    }

    fun onLocationAvailable() = findNavController().navigate(R.id.findNearbyStoresFragment)

    fun onLocationDisabled() = onLocationPermissionDenied()

    fun onLocationPermissionDenied() = findNavController().navigate(R.id.chooseMyStoreFragment)

    companion object {
        suspend fun SetStorePromptCoroutine(fragment: SetMyStorePromptFragment) =
            com.galdatec.hatch.myzumiezstore.ui.view.SetStorePromptCoroutine(fragment)

        fun onLocationAvailable(fragment: SetMyStorePromptFragment) = fragment.onLocationAvailable()

        fun onLocationUnavailable(fragment: SetMyStorePromptFragment) = fragment.onLocationDisabled()

        /**
         * The home feed of a user without a home store ([view] is on it) opens the prompt, once:
         * the app's preferences keep that it was shown.
         */
        fun askOnce(view: View) {
            val preferences = GlobalContext.get().get<PreferenceHolder>().preferences
            if (preferences.getBoolean(PROMPT_SHOWN, false)) return
            preferences.edit().putBoolean(PROMPT_SHOWN, true).apply()
            navigateInActivity(view, OneShotEvent(NavigationTarget.CartNavigation(ActionOnlyNavDirections(R.id.setMyStorePromptFragment))))
        }

        private const val PROMPT_SHOWN = "set_store_prompt_shown"
    }
}
