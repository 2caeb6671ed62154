package app.profile3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import address.regions.AsyncTask
import app.binding2.AnimatedLogoBinding
import app.deeplink.AuthStateCallback2
import app.deeplink.SplashViewModel
import com.galdatec.hatch.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The app's first screen: the logo rises while the device is checked for root and the sign-in
 * state is read; the view model then routes to the rooted-device error, the main screen or the
 * sign-in screen (through the binding, which observes its state).
 */
class SplashFragment : Fragment(R.layout.fragment_splash) {

    private val viewModel: SplashViewModel by viewModel()

    var binding: AnimatedLogoBinding? = null

    /**
     * A link opened over the splash (a notification's) leaves it: the splash's own route no longer
     * applies. Its pending route is dropped and the binding's first pass (which would observe the
     * route) runs before it is unbound, so no later answer of the root check is taken.
     */
    private val leftListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        if (destination.id != R.id.splashFragment) binding?.run {
            viewModel.stateLiveData.value?.getContentIfNotHandled()
            executePendingBindings()
            unbind()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = AnimatedLogoBinding(null, view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setItem(viewModel)
        this.binding = binding
        findNavController().addOnDestinationChangedListener(leftListener)
        // The root check first: a rooted device gets the error screen, any other answer goes on
        // to the sign-in state.
        viewModel.sessionManager.execute(AsyncTask.Companion, AuthStateCallback2(viewModel))
    }

    override fun onDestroyView() {
        findNavController().removeOnDestinationChangedListener(leftListener)
        binding?.unbind()
        binding = null
        super.onDestroyView()
    }
}
