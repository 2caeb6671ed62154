/*
 * Accepts two uppercase ASCII letters followed by one to five digits: AB12345 passes, AB123456 and
 * ab1 fail.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.text.Regex;

public final class ReferenceCodeValidator extends Validator<String> {

  @NonNull public static final Regex pattern = new Regex("^[A-Z]{2}+[0-9]{1,5}$");

  @Override
  public final boolean validate(@Nullable String input) {
    return input != null && pattern.matches(input);
  }
}
