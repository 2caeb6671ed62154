package app.ui;

import androidx.annotation.Nullable;

/**
 * The sign-up form's password check (RegisterValidators.isValidPassword; the view model reads the
 * password under its e-mail names): at least 8 characters with a letter and a number. It keeps what
 * was wrong with the last input it rejected in {@link #problem} (null once an input passes), whose
 * position picks the form's message.
 */
public final class AuthRepository extends Validator<String> {

    /** Why a password was rejected, in the order of the form's messages. */
    public enum EmailProblem {
        /** Shorter than {@link #MIN_LENGTH} characters. */
        TOO_SHORT,
        /** No letter. */
        NO_LETTER,
        /** No number. */
        NO_NUMBER
    }

    /** The shortest password the form takes. */
    public static final int MIN_LENGTH = 8;

    @Nullable public EmailProblem problem;

    @Override
    public final boolean validate(@Nullable String input) {
        if (input == null || input.length() < MIN_LENGTH) {
            problem = EmailProblem.TOO_SHORT;
        } else if (!input.matches(".*\\p{L}.*")) {
            problem = EmailProblem.NO_LETTER;
        } else if (!input.matches(".*\\d.*")) {
            problem = EmailProblem.NO_NUMBER;
        } else {
            problem = null;
        }
        return problem == null;
    }
}
