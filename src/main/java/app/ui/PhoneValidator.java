package app.ui;

import android.util.Patterns;

import androidx.annotation.Nullable;

/**
 * Accepts a phone number as Android's phone pattern reads one (digits, spaces, dashes, dots,
 * parentheses and a leading +); null fails.
 */
public final class PhoneValidator extends Validator<String> {

    @Override
    public final boolean validate(@Nullable String input) {
        return input != null && Patterns.PHONE.matcher(input).matches();
    }
}
