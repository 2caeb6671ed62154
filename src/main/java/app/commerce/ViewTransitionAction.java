/*
 * Deferred call that, when invoked, passes the captured view and transitionName to
 * SurveyViewModel.submitAnswer and returns Unit.
 */
package app.commerce;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewTransitionAction implements Function0 {
    public final SurveyViewModel owner;
    public final String transitionName;
    public final View view;

    @Override
    public Object invoke() {
        // The view and string are the ones captured at construction, not values looked up when the
        // action runs.
        owner.submitAnswer(this.view, this.transitionName);
        return Unit.INSTANCE;
    }

    public ViewTransitionAction(SurveyViewModel surveyViewModel, View view, String transitionName) {
        super();
        this.owner = surveyViewModel;
        this.view = view;
        this.transitionName = transitionName;
    }
}
