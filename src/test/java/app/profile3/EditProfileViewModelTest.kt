package app.profile3

import app.profile2.ProfileField
import com.galdatec.hatch.StartHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

/**
 * Edit profile as the started program gives it (StartModule's definition): a changed name is kept
 * as a pending change and enables Save; an emptied name is the form's own error and disables Save,
 * and the sizes picked from the size charts are pending changes too.
 */
@RunWith(StartHost::class)
class EditProfileViewModelTest {

    @Test
    fun aChangedFieldEnablesSaveAndAnEmptiedNameIsAnError() {
        val viewModel = GlobalContext.get().get<EditProfileViewModel>()

        viewModel.firstName.set("Ada")
        viewModel.categoryListener.select(0)
        viewModel.optionAListener.select(1)
        assertEquals("Ada", viewModel.formValidator.changes[ProfileField.FIRST_NAME])
        assertEquals(viewModel.topsSizes[0].topsSizes[1].sortOrder, viewModel.formValidator.changes[ProfileField.TOPS_SIZE])
        assertFalse(viewModel.firstNameHasError.get())
        assertTrue(viewModel.saveEnabled.get())

        viewModel.firstName.set("")
        assertTrue(viewModel.firstNameHasError.get())
        assertFalse(viewModel.saveEnabled.get())
    }
}
