/*
 * Deferred call that, when invoked, passes the captured view and list of strings to
 * SurveyViewModel2.submitAnswer and returns Unit.
 */
package app.commerce;

import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewListTransitionAction implements Function0 {
    public final SurveyViewModel2 owner;
    public final List<String> items;
    public final View view;

    @Override
    public Object invoke() {
        owner.submitAnswer(this.view, this.items);
        return Unit.INSTANCE;
    }

    public ViewListTransitionAction(SurveyViewModel2 surveyViewModel2, View view, List<?> items) {
        super();
        this.owner = surveyViewModel2;
        this.view = view;
        // Unchecked cast: elements are not checked here, so a non-String element fails only later,
        // where it is read as a String.
        this.items = (List<String>) items;
    }
}
