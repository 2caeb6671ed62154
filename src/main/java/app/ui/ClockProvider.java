package app.ui;

import android.util.Patterns;

import androidx.annotation.Nullable;

/**
 * The email field's validator (ProfileValidators.isValidEmail): accepts an address as Android's
 * email pattern reads one; null fails.
 */
public final class ClockProvider extends Validator<String> {

    @Override
    public final boolean validate(@Nullable String input) {
        return input != null && Patterns.EMAIL_ADDRESS.matcher(input).matches();
    }
}
