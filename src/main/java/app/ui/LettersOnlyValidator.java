/*
 * Accepts ASCII words of two or more letters separated by spaces, with optional trailing spaces:
 * "Al Bo " passes, "A" and "Al1" fail.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.text.Regex;

public final class LettersOnlyValidator extends Validator<String> {

    @NonNull public static final Regex pattern = new Regex("^[a-zA-Z]{2,}( +[a-zA-Z]{2,})* *$");

    @Override
    public final boolean validate(@Nullable String input) {
        return input != null && pattern.matches(input);
    }
}
