package app.feed.listeners;

import com.galdatec.hatch.feed.presentation.view.SurveyTextPickerFragment;

import kotlin.jvm.functions.Function0;

public final class SurveyTextPickerParamsFactory implements Function0 {
    public SurveyTextPickerParamsFactory(SurveyTextPickerFragment fragment) {
        this.fragment = fragment;
    }

    public final SurveyTextPickerFragment fragment;

    public final Object invoke() {
        // activityId is passed on as read, null included when the argument is missing.
        return af.b_2.a(this.fragment.requireArguments().getString("activityId"));
    }
}
