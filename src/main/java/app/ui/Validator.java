package app.ui;

import androidx.annotation.Nullable;

/**
 * Base class for input validators.
 *
 * @param <InputType> the type of input this validator checks
 */
public abstract class Validator<InputType> {

    /**
     * Validate the given input.
     *
     * @param input to validate
     * @return true to indicate the input is valid, false otherwise
     */
    public abstract boolean validate(@Nullable InputType input);

    /** The same check as {@link #validate}, under the name the form view models call. */
    public final boolean isValid(@Nullable InputType input) {
        return validate(input);
    }
}
