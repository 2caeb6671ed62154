package app.country

import address.regions.Either
import app.profile.EmailLogin
import com.galdatec.hatch.StartHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

/**
 * Sign-in as the started program does it (LoginUseCase from its Koin graph), against the stand-in
 * for the app's servers that the start runs (stubs/server): the data file's customer signs in and
 * gets the profile, a wrong password is refused.
 */
@RunWith(StartHost::class)
class LoginUseCaseTest {

    @Test
    fun theDataFilesCustomerSignsInAndAWrongPasswordFails() {
        val login = GlobalContext.get().get<LoginUseCase>()

        val signedIn = runBlocking { login.run(EmailLogin("robin@example.com", "Hatch-2026")) }
        assertTrue("$signedIn", signedIn is Either.Right)
        assertEquals("robin@example.com", (signedIn as Either.Right).value.email)
        assertEquals(750, signedIn.value.availablePoints)

        val refused = runBlocking { login.run(EmailLogin("robin@example.com", "hatch-2026")) }
        assertTrue("$refused", refused is Either.Left)
    }
}
