package registration

import com.galdatec.hatch.authentication.presentation.view.RegisterFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * The sign-up view model's parameters: what the user typed on the sign-in screen (the e-mail or
 * the phone number), or null.
 */
class RegisterViewModelFactory(private val fragment: RegisterFragment) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(fragment.navArgs.emailOrPhone)
}
