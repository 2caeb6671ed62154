/*
 * Accepts 3 to 16 lowercase letters, digits, dots, underscores or hyphens: "a.b_c" passes, "ab"
 * and "Alice" fail.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.text.Regex;

public final class UsernameValidator extends Validator<String> {

  @NonNull public static final Regex pattern = new Regex("^[a-z0-9._-]{3,16}$");

  @Override
  public final boolean validate(@Nullable String input) {
    return input != null && pattern.matches(input);
  }
}
