package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.text.Regex;

/**
 * Accepts names that start with a letter and go on with letters, spaces,
 * dots, apostrophes or hyphens.
 */
public final class LocalizedNameValidator extends Validator<String> {

  /**
   * Two or more characters; \p{L} takes any Unicode letter, and both straight and typographic
   * apostrophes pass.
   */
  @NonNull public static final Regex pattern = new Regex("^(\\p{L})[\\p{L} .\'\u2019-]+$");

  @Override
  public final boolean validate(@Nullable String input) {
    return input != null && pattern.matches(input);
  }
}
