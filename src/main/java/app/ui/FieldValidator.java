package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Delegates validation to the validator selected by field name.
 */
public final class FieldValidator extends Validator<String> {

  /**
   * Fallback used when no validator is selected; it rejects every input.
   */
  public static final Validator<Object> alwaysFalse = new Validator<Object>() {
    @Override
    public final boolean validate(@Nullable final Object input) {
      return false;
    }
  };

  /**
   * Kept as Object and cast back to Map in select.
   */
  @NonNull public final Object delegate;
  /**
   * Starts as alwaysFalse, so every input fails until select finds a validator.
   */
  @NonNull public Validator<? super String> current;

  public FieldValidator(@NonNull final Map<String, ? extends Validator<? super String>> delegate) {
    this.delegate = delegate;
    current = alwaysFalse;
  }

  /**
   * Validate the given input with the currently selected validator.
   *
   * @param input to validate
   * @return true to indicate the input is valid, false otherwise
   */
  @Override
  public final boolean validate(@Nullable final String input) {
    return current.validate(input);
  }

  @SuppressWarnings("unchecked")
  public final void select(@Nullable String identifier) {
    Validator<? super String> selectedValidator = (Validator<? super String>) ((Map) delegate).get(identifier);
    // An unknown identifier drops the previous validator and falls back to alwaysFalse rather than
    // keeping the old one.
    current = selectedValidator == null ? alwaysFalse : selectedValidator;
  }

  /** Picks the rules of the given country code, as {@link #select} does. */
  public final void setCountryCode(@Nullable String countryCode) {
    select(countryCode);
  }
}
