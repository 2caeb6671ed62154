/*
 * Three unrelated static helpers: one sets a field's error text from a string resource, one builds
 * a zzbc through a zzay builder, and one joins five strings.
 */
package app.profile.address;

import app.binding.TextInputLayoutExtKt;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.material.textfield.TextInputLayout;

public final class FormUtils {

    public static void showError(TextInputLayout anchor, int message, TextInputLayout edittext, boolean hasError) {
        // Only anchor's resources are used, to turn the id into text, and that lookup happens even
        // when hasError is false.
        TextInputLayoutExtKt.setFieldErrorMessage(edittext, hasError, anchor.getResources().getString(message));
    }

    public static zzbc buildOptions(int loadingTaskCount) {
        zzay builder = new zzay();
        builder.zza(loadingTaskCount);
        return builder.zzb();
    }

    public static String concatStrings(String expected, String msg, String c, String e, String cle) {
        // Joins the strings in argument order, so ("a","b","c","d","e") gives "abcde". A null
        // first argument throws NullPointerException, while a null later argument appends the text
        // null.
        StringBuilder errorHint = new StringBuilder(expected);
        errorHint.append(msg);
        errorHint.append(c);
        errorHint.append(e);
        errorHint.append(cle);
        return errorHint.toString();
    }
}
