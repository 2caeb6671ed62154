package app.ui;

import android.util.Patterns;

import androidx.annotation.Nullable;

/**
 * Validates an email address and keeps what was wrong with the last input it rejected in
 * {@link #problem} (null once an input passes), so the form can tell the user why.
 */
public final class AuthRepository extends Validator<String> {

    /** Why an address was rejected. */
    public enum EmailProblem {
        /** Nothing but blanks was entered. */
        EMPTY,
        /** Longer than the 254 characters an address may have. */
        TOO_LONG,
        /** The text is not an email address (EditProfileViewModel shows the email message for it). */
        INVALID_FORMAT
    }

    /** The longest address that can be delivered to (RFC 5321 path limit less the brackets). */
    public static final int MAX_LENGTH = 254;

    @Nullable public EmailProblem problem;

    @Override
    public final boolean validate(@Nullable String input) {
        if (input == null || input.trim().isEmpty()) {
            problem = EmailProblem.EMPTY;
        } else if (input.length() > MAX_LENGTH) {
            problem = EmailProblem.TOO_LONG;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(input).matches()) {
            problem = EmailProblem.INVALID_FORMAT;
        } else {
            problem = null;
        }
        return problem == null;
    }
}
