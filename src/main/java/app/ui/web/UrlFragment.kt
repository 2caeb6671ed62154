package app.ui.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * The in-app web page (start_web_view, UrlFragmentArgs): loads the "url" argument and, once the
 * page has loaded, evaluates "javascriptToEvaluateOnPageLoad" when one is given.
 */
class UrlFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val arguments = requireArguments()
        val script = arguments.getString("javascriptToEvaluateOnPageLoad")
        return WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) {
                    if (script != null) view.evaluateJavascript(script, null)
                }
            }
            loadUrl(arguments.getString("url")!!)
        }
    }
}
