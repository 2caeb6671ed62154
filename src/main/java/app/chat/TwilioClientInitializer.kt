/*
 * Builds one Twilio ConversationsClient for the signed-in user and hands it out through a
 * CompletableDeferred. Construction starts an attempt on a main-thread scope, and awaitClient
 * returns the ready client or runs another attempt under the same mutex, all within 15 seconds.
 * Each failed attempt cancels the current deferred, waking its waiters with a
 * CancellationException, and swaps in a fresh one for the next try. ClientListenerAdapter reuses
 * scope, fetchChatToken and pendingCallbacks to refresh expired tokens.
 */
package app.chat

import android.content.Context
import address.regions.Either
import app.account.UserSessionStore
import app.backend.FcmTokenProvider
import app.network.api.ChatApi
import app.stash.simpleName
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.extensions.createConversationsClient
import com.twilio.conversations.extensions.registerFCMToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class TwilioClientInitializer(
    private val context: Context,
    private val tokenService: ChatApi,
    private val sessionStore: UserSessionStore
) {
    /**
     * A var because failed attempts replace it, so a reference held from before a failure stays
     * cancelled.
     */
    internal var clientDeferred = CompletableDeferred<ConversationsClient>()
    /**
     * SupervisorJob keeps one failing child, such as FCM registration, from cancelling the scope
     * and its other coroutines.
     */
    internal val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Invoked by ClientListenerAdapter when refreshing an expired token throws.
     */
    internal val pendingCallbacks = ArrayList<() -> Unit>()

    /**
     * Serializes initializeClient between the init block and awaitClient, so two attempts cannot
     * both create a client or race on replacing clientDeferred.
     */
    private val initMutex = Mutex()

    init {
        scope.launch { initMutex.withLock { initializeClient() } }
    }

    /**
     * Called only while holding initMutex. It ends with clientDeferred either completed with a new
     * client or cancelled and replaced.
     */
    private suspend fun initializeClient() {
        // Without a stored access token there is no user to fetch a chat token for, so current
        // waiters are cancelled, and a new deferred waits for the attempt after a sign-in.
        if (sessionStore.userStore.preferences.sharedPreferences.getString("user.access_token", null) == null) {
            LogInstrumentation.e(this.simpleName(), "Abort Twilio client initialization attempt - no active user")
            clientDeferred.cancel(CancellationException("No active user", null))
            clientDeferred = CompletableDeferred()
            return
        }

        // Fetch the chat token, retrying once after a one second delay
        val firstAttempt = fetchChatToken()
        // If the first fetch returns Left, it waits 1000 ms and tries again. If the second is also
        // Left, token is null and the attempt is abandoned.
        val token = if (firstAttempt is Either.Right) {
            firstAttempt.value
        } else {
            delay(1000)
            val secondAttempt = fetchChatToken()
            if (secondAttempt is Either.Right) secondAttempt.value else null
        }
        // A blank token counts as a failure just like a missing one.
        if (token == null || token.isBlank()) {
            clientDeferred.cancel(CancellationException("Token is null", null))
            clientDeferred = CompletableDeferred()
            return
        }

        try {
            val props = ConversationsClient.Properties.newBuilder()
                .setCommandTimeout(15_000)
                .createProperties()

            // The deferred is completed before FCM registration is launched, so that
            // registration's awaitClient finds the client ready at once.
            createConversationsClient(context, token, props).let { client ->
                clientDeferred.complete(client)
                client.addListener(ClientListenerAdapter(this@TwilioClientInitializer))
                // The device's FCM token, so that the user's chat messages are pushed to it.
                scope.launch { FcmTokenProvider.token()?.let { registerFcmToken(it) } }
            }
        } catch (e: Exception) {
            LogInstrumentation.e(this.simpleName(), "Twilio client initialization failed", e)
            // Falls back to a fixed message when the exception carries none.
            clientDeferred.cancel(CancellationException(e.message ?: "Twilio client initialization failed", null))
            clientDeferred = CompletableDeferred()
        }
    }

    /**
     * Runs the request on the IO dispatcher. Success gives Right with access_token, and an
     * exception gives Left with its possibly-null message.
     */
    internal suspend fun fetchChatToken(): Either<String?, String> = withContext(Dispatchers.IO) {
        try {
            Either.Right(tokenService.getChatToken().access_token)
        } catch (e: Exception) {
            LogInstrumentation.e(this.simpleName(), "Retrieving Twilio Chat token failed", e)
            Either.Left(e.message)
        }
    }

    /**
     * Hands the device's FCM token to the signed-in user's chat client (HatchFirebaseMessagingService
     * with a new one); with no user there is no client and the token goes nowhere.
     */
    fun registerFcmToken(token: String) {
        // Launched so non-suspending callers can use it; registration waits until awaitClient
        // supplies a client.
        scope.launch { awaitClient().registerFCMToken(ConversationsClient.FCMToken(token)) }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun awaitClient(): ConversationsClient = withTimeout(15_000) {
        // Fast path without taking the lock when a client is already available.
        if (clientDeferred.isCompleted && !clientDeferred.isCancelled) {
            clientDeferred.getCompleted()
        } else {
            initMutex.withLock {
                // Rechecked under the lock because another coroutine may have finished an attempt
                // while this one waited.
                if (!(clientDeferred.isCompleted && !clientDeferred.isCancelled)) initializeClient()
            }
            // Awaited outside the lock. After a failed attempt this is the freshly created
            // deferred, so it waits for a later attempt until the 15 second timeout throws.
            clientDeferred.await()
        }
    }

}
