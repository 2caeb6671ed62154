package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.text.Regex;

/**
 * The zip code validator for the "US" region (FieldValidator's map): five digits, optionally
 * followed by a hyphen and four more (ZIP+4).
 */
public final class UsRegion extends Validator<String> {

  @NonNull public static final Regex pattern = new Regex("^[0-9]{5}(-[0-9]{4})?$");

  @Override
  public final boolean validate(@Nullable String input) {
    return input != null && pattern.matches(input);
  }
}
