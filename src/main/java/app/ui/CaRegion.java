package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.text.Regex;

/**
 * The postal code validator for the "CA" region (FieldValidator's map): letter digit letter, an
 * optional space or hyphen, digit letter digit, such as "K1A 0B1"; either case passes.
 */
public final class CaRegion extends Validator<String> {

  @NonNull public static final Regex pattern = new Regex("^[A-Za-z][0-9][A-Za-z][ -]?[0-9][A-Za-z][0-9]$");

  @Override
  public final boolean validate(@Nullable String input) {
    return input != null && pattern.matches(input);
  }
}
