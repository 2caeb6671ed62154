package app.ui;

import androidx.annotation.Nullable;

import java.util.Calendar;
import java.util.Date;

public final class AgeValidator extends Validator<Date> {

    public AgeValidator() {
        minAge = 13;
        maxAge = 114;
    }

    @Override
    public final boolean validate(@Nullable Date input) {
        if (input != null) {
            Date now = new Date();
            // A birthday one day away gives a year gap of 13, which drops to 12 below and is
            // rejected.
            int years = DateExtensionsKtKt.year(now) - DateExtensionsKtKt.year(input);
            Calendar cal = Calendar.getInstance();
            cal.setTime(input);
            // A February 29 birth date rolls to March 1 in a non-leap year.
            cal.set(Calendar.YEAR, DateExtensionsKtKt.year(now));
            // the birthday has not come yet this year
            if (cal.getTime().after(now)) {
                years -= 1;
            }
            // Inclusive range 13 to 114; a future birth date goes negative and fails.
            return years <= maxAge && minAge <= years;
        }
        return false;
    }

    public final int minAge;
    public final int maxAge;

    /** Whether a birthday gives an accepted age ({@link #validate}). */
    public final boolean isValidBirthday(@Nullable Date birthday) {
        return validate(birthday);
    }

    /** The same check, as the sign-up form names it. */
    public final boolean isValidAge(@Nullable Date birthday) {
        return validate(birthday);
    }
}
