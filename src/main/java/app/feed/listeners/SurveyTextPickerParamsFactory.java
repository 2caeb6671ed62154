/*
 * Supplies the survey text picker's Koin parameters: the activityId string from the fragment's
 * arguments, passed through parametersOf. A missing key yields null, and requireArguments throws
 * if the fragment has no arguments.
 */
package app.feed.listeners;

import com.galdatec.hatch.feed.presentation.view.SurveyTextPickerFragment;

import kotlin.jvm.functions.Function0;
import org.koin.core.parameter.ParametersHolderKt;

public final class SurveyTextPickerParamsFactory implements Function0 {
    public SurveyTextPickerParamsFactory(SurveyTextPickerFragment fragment) {
        this.fragment = fragment;
    }

    public final SurveyTextPickerFragment fragment;

    public final Object invoke() {
        return ParametersHolderKt.parametersOf(this.fragment.requireArguments().getString("activityId"));
    }
}
