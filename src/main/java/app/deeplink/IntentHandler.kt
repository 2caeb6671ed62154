/*
 * Routes an incoming Intent to DeepLinkViewModel once the view model's config fetch reports
 * whether the user is authenticated. A data URI on the intent takes priority. Unauthenticated
 * users get the raw URI dispatched with false, and authenticated users get it resolved through the
 * link repository first. Without data, extras holding type or twi_body go through the deep link
 * parser, and a deeplink string extra is parsed and then resolved or dispatched in the same way.
 * Resolution failures are logged through the view model rather than dispatched.
 */
package app.deeplink

import address.regions.AppError
import address.regions.Either
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import app.stash.Logger2
import app.stash.simpleName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class IntentHandler(private val handler: DeepLinkViewModel, private val intent: Intent?) {
    /**
     * Handles intents according to the use case
     * before handling the links, we wait for the user's login state
     */
    suspend fun handle(scope: CoroutineScope) {
        // handle suspends here until awaitConfigFetch returns, so no link is dispatched before the
        // authentication result is known.
        val authenticated = handler.awaitConfigFetch()
        val uri = intent?.data
        val linkResolver = handler.linkRepository
        // parse the intent link and resolve it to real uri
        if (uri != null && intent?.data != null) {
            // For a user who is not authenticated, the link is not resolved. The raw data URI is
            // dispatched with authenticated set to false.
            if (!authenticated) {
                val resolvedUri = Uri.parse(intent?.data.toString())
                handler.dispatchLink(resolvedUri, false)
                return
            }
            dispatchResult(
                result = linkResolver.resolve(intent?.data!!),
                authenticated = true
            )
            return
        }
        // This is reached only when the intent has no data. Extras holding none of type, twi_body
        // or deeplink do nothing.
        intent?.extras?.also { bundle ->
            if (bundle.containsKey("type") || bundle.containsKey("twi_body")) {
                finishBundle(
                    scope,
                    bundle,
                    handler.deepLinkParser.parseDeepLink(bundle),
                    authenticated
                )
            } else if (bundle.containsKey("deeplink")) {
                try {
                    val deeplink = bundle.getString("deeplink")
                    // A null or blank deeplink extra is only logged. Exceptions from parsing,
                    // resolving or dispatching are caught below and logged.
                    when (deeplink.isNullOrBlank()) {
                        true -> Logger2.logInfo(scope.simpleName(), "Deeplink not found!")
                        else -> {
                            val requiredLink = Uri.parse(deeplink)
                            when (authenticated) {
                                true -> dispatchResult(
                                    result = linkResolver.resolve(requiredLink),
                                    authenticated = true
                                )
                                else -> handler.dispatchLink(requiredLink, false)
                            }
                        }
                    }
                } catch (e: Exception) {
                    Logger2.logError(scope.simpleName(), "Parsing deeplink failed or link is invalid!", e)
                }
            }
        }
    }

    /** Handles bundle by calling and posting to the appropriate state live data objects */
    private fun finishBundle(
        scope: CoroutineScope,
        bundle: Bundle,
        result: Either<AppError, Uri>,
        authenticated: Boolean
    ) {
        with(handler) {
            // The chat notification opener runs only when both twi_body and notificationId are
            // present. It is launched in GlobalScope, so dispatchResult runs right away without
            // waiting for the order call.
            if (bundle.containsKey("twi_body") && bundle.containsKey("notificationId")) {
                try {
                    GlobalScope.launch { ChatNotificationOpener(handler, bundle).open() }
                } catch (e: Exception) {
                    Logger2.logDebug(scope.simpleName(), "Sending chat notification open event failed!")
                }
            }
            dispatchResult(result, authenticated)
        }
    }

    /**
     * A Left result is logged as a dynamic link error. A Right result holding a null URI is
     * dropped without any dispatch.
     */
    private fun dispatchResult(result: Either<AppError, Uri?>, authenticated: Boolean) =
        when (result) {
            is Either.Left -> handler.logDynamicLinkError(result.a)
            is Either.Right -> result.b?.let { handler.dispatchLink(it, authenticated) }
        }

    /**
     * Creates an order from the notification's id, message sid and conversation sid extras. The
     * two sids are passed on as possibly null.
     */
    private class ChatNotificationOpener(private val handler: DeepLinkViewModel, private val bundle: Bundle) {
        suspend fun open() = handler.orderRepository.createOrder(
            bundle.getString("notificationId") ?: "",
            bundle.getString("message_sid"),
            bundle.getString("conversation_sid")
        )
    }
}
