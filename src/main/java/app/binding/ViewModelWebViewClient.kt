/*
 * Drives a web view model from WebView page events. onPageFinished takes one path per URL. Once
 * started is set, it only posts loading. For http pages, it switches the retry and request gates
 * and runs the view model's label as script. For intent URLs, it launches the intent when an
 * activity resolves and sets started. For any other URL, it posts loading. onPageStarted copies a
 * stored access token and cart id from preferences into the page's localStorage as JSON, for URLs
 * beginning with the view model's token prefix.
 */
package app.binding

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.stash.Logger2
import app.stash.simpleName
import app.ui.web.WebViewModel.WebViewViewModelOwner
import java.util.concurrent.TimeUnit

internal class ViewModelWebViewClient(
    private val callback: WebViewViewModelOwner,
    private val webView: WebView
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // A null URL ends the callback after the superclass call, with no view-model change.
        val webUrl = url ?: return
        val viewModel = callback.viewModel

        Logger2.logInfo("WebViewViewModel#onPageLoaded", "url=\n$webUrl")
        if (viewModel.started) {
            viewModel.postLoading()
        } else if (webUrl.startsWith("http")) {
            viewModel.retryGate.postVisible(View.GONE)
            viewModel.requestGate.postVisible(View.VISIBLE)

            /* Run the configured script on the loaded page. */
            val script = viewModel.label
            if (!script.isNullOrBlank()) {
                webView.evaluateJavascript(script, null)
            }
        } else if (webUrl.startsWith("intent")) {
            try {
                // URI_INTENT_SCHEME parses the intent: URL form. Adding BROWSABLE and clearing
                // component and selector make resolution depend on the intent's action, data and
                // categories rather than a named component.
                val intent = Intent.parseUri(webUrl, Intent.URI_INTENT_SCHEME)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null

                // Only a resolvable intent is launched and sets started. Otherwise, or when
                // parsing or launching throws, the model posts loading instead.
                if (intent.resolveActivity(webView.context.packageManager) != null) {
                    viewModel.started = true

                    webView.context.startActivity(intent)
                } else {
                    viewModel.postLoading()
                }
            } catch (error: Exception) {
                Logger2.logError(callback.simpleName(), "Error with intent from webview", error)
                viewModel.postLoading()
            }
        } else {
            viewModel.postLoading()
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favIcon: Bitmap?) {
        super.onPageStarted(view, url, favIcon)
        val webUrl = url ?: return
        val viewModel = callback.viewModel

        // Here token is a URL prefix read from the view model, matched against the page URL.
        if (webUrl.startsWith(viewModel.token)) {
            val config = viewModel.config

            /* Write the current access token to local storage. */
            config.store.preferences.getString("user.access_token", null)?.also { token ->
                val tokenExpiration = TimeUnit.DAYS.toMillis(1)
                // Expiry is one day later. With createdAt t, exp is t + 86400000 and expiration is
                // 86400000, both in milliseconds.
                val tokenTimestamp = System.currentTimeMillis()
                val tokenData = """{"data":{"base":{"token":"$token","exp":${tokenTimestamp + tokenExpiration}}},"expiration":$tokenExpiration,"createdAt":$tokenTimestamp}"""
                // The JSON is placed inside a single-quoted JavaScript string for
                // localStorage.setItem under auth_token.
                val tokenCommand = "window.localStorage.setItem('auth_token', '$tokenData');"

                webView.evaluateJavascript(tokenCommand, null)
            }

            /* Write the current cart ID to local storage. */
            config.store.preferences.getString("cart_id", null)?.also { cartId ->
                val cartTimestamp = System.currentTimeMillis()
                // The cart entry has no expiry and sets isCustomerToken to false.
                val cartData = """{"data":{"base":{"token":"$cartId","isCustomerToken":false}},"createdAt":$cartTimestamp}"""
                val cartCommand = "window.localStorage.setItem('cart_id', '$cartData');"

                webView.evaluateJavascript(cartCommand, null)
            }
        }
    }
}
