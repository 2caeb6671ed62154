package com.galdatec.hatch.authentication.presentation.view

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.auth2.loginWithPassword
import app.listeners2.OnboardingToRegisterAction
import app.ui.UriLiveDataHolder
import com.galdatec.hatch.R
import com.ownid.sdk.dsl.AuthResult
import kotlinx.coroutines.launch
import onboarding.insets.OnboardingInsetsListener
import org.koin.android.ext.android.get

/**
 * The sign-in screen (galdatec://onboarding), where the splash leads a signed-out user: sign-in
 * with e-mail and password (OwnID's own start fails, so the password is the way in), or on to
 * registration with what was typed as the e-mail.
 */
class OnBoardingFragment : Fragment(R.layout.fragment_sign_in) {

    lateinit var binding: OnBoardingBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = OnBoardingBinding.bind(view)
        ViewCompat.setOnApplyWindowInsetsListener(view, OnboardingInsetsListener(this))
        binding.signInButton.setOnClickListener { signIn() }
        binding.registerButton.setOnClickListener {
            findNavController().navigate(OnboardingToRegisterAction(binding.emailInput.text.toString().trim().ifEmpty { null }))
        }
    }

    /**
     * A link opened while signed out waits in [UriLiveDataHolder] (DeepLinkViewModel.dispatchLink
     * stores it before sending the user here); once signed in it opens in place of the main screen.
     */
    private fun openStoredLinkOrMain() {
        val link = get<UriLiveDataHolder>().uriResult.value?.contentIfNotHandled
        if (link == null) {
            findNavController().navigate(R.id.onboarding_to_main_fragment)
        } else {
            findNavController().navigate(link, NavOptions.Builder().setPopUpTo(R.id.loginFragment, true).build())
        }
    }

    private fun signIn() {
        val email = binding.emailInput.text.toString().trim()
        val password = binding.passwordInput.text.toString()
        binding.errorText.visibility = View.GONE
        binding.signInButton.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            val result = loginWithPassword(email, password)
            binding.signInButton.isEnabled = true
            when (result) {
                is AuthResult.LoggedIn -> openStoredLinkOrMain()
                is AuthResult.Fail -> {
                    binding.errorText.text = result.reason
                    binding.errorText.visibility = View.VISIBLE
                }
            }
        }
    }
}
