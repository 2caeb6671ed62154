package app.ui;

import android.util.Patterns;

import androidx.annotation.Nullable;

/**
 * The e-mail validator of the profile and sign-up forms (ProfileValidators.isValidEmail): accepts an
 * address as Android's e-mail pattern reads one; null fails.
 */
public final class ClockProvider extends Validator<String> {

    @Override
    public final boolean validate(@Nullable String input) {
        return input != null && Patterns.EMAIL_ADDRESS.matcher(input).matches();
    }
}
