/*
 * Builds a new ProfileFormState whose flow is the old flow wrapped in MappedFlow with the given
 * function. Status and navigation are carried over, and reset is always replaced with Empty.
 */
package app.util2

import forms.Empty
import forms.MappedFlow
import forms.ProfileFormState

object ResultMapper {

    @JvmStatic
    fun ProfileFormState.mapWith(function: (Any?, Any?) -> Any?): ProfileFormState {
        val profileFlow = this.flow
        val newProfileFlow = MappedFlow(profileFlow, function)
        val resetFlow = Empty
        val status = this.status
        val navigation = this.navigation
        val newProfileFormState = ProfileFormState(
            flow = newProfileFlow,
            status = status,
            navigation = navigation,
            reset = resetFlow
        )
        return newProfileFormState
    }
}
