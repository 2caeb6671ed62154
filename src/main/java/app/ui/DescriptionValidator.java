/*
 * Accepts a non-null string of at least three characters that starts with a word character and
 * ends with a word character or dot.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.text.Regex;

public final class DescriptionValidator extends Validator<String> {

  @NonNull public static final Regex pattern = new Regex("^[\\w\\d]+[\\w\\d\\s-',.]+[\\w\\d.]$");

  @Override
  public final boolean validate(@Nullable String input) {
    return input != null && pattern.matches(input);
  }
}
