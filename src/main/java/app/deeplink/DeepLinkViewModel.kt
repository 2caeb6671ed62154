/*
 * Loads remote config and orders at startup, then turns deep links into one-shot navigation
 * events. The init coroutine waits for the config fetch, then for the auth callback, and fetches
 * orders only if that check returns true. Web URLs go to an in-app product wrapper; other links
 * open directly at startup, or are stashed in the shared URI holder before onboarding opens.
 */
package app.deeplink

import android.net.Uri
import android.webkit.URLUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.backend.FetchConfigTag
import app.backend.FetchListener
import app.host.AnalyticsTracker
import app.stash.Logger2
import app.stash.simpleName
import app.ui.NavigationTarget
import app.network.api.OrderApi
import app.profile2.AuthRepository
import app.ui.OneShotEvent
import app.ui.UriLiveDataHolder
import com.galdatec.hatch.uicommon.navigation.ONBOARDING_SCREEN
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine
import address.regions.AppError
import address.regions.DeepLinkParser
import address.regions.DeepLinkResolver
import model2.UseCase

class DeepLinkViewModel(internal val deepLinkParser:DeepLinkParser,private val authRepository:AuthRepository,private val navHolder:UriLiveDataHolder,private val configRepository:FetchConfigTag,private val analyticsTracker:AnalyticsTracker,internal val linkRepository:DeepLinkResolver,internal val orderRepository:OrderApi):ViewModel(){
    /**
     * Exposed as a plain field for Java callers; each value wraps a navigation target in a
     * OneShotEvent.
     */
    @JvmField val deepLinkEvents=MutableLiveData<OneShotEvent<NavigationTarget>>()
    init{
        // suspendCoroutine parks this coroutine until FetchListener resumes it, so the auth check
        // runs only after the config fetch completes; if it is never resumed, orders are never
        // fetched.
        viewModelScope.launch{
            // Fetch and activate the remote config before continuing
            suspendCoroutine<Unit>{continuation->configRepository.remoteConfig.fetchAndActivate().addOnCompleteListener(FetchListener(continuation,configRepository))}
            if(awaitConfigFetch()){orderRepository.fetchOrders()}
        }
    }
    /**
     * Suspends until AuthStateCallback resumes the continuation with the result of the repository
     * check.
     */
    internal suspend fun awaitConfigFetch():Boolean=suspendCoroutine{continuation->authRepository.execute(UseCase.None,AuthStateCallback(this,continuation))}
    internal fun logDynamicLinkError(e:AppError){Logger2.logError(simpleName(),"Error parsing dynamic link $e", null)}
    internal fun dispatchLink(u:Uri,isStartup:Boolean){
        if(isStartup){
            if(URLUtil.isNetworkUrl(u.toString())){
                deepLinkEvents.value=OneShotEvent(NavigationTarget.NavigateWithOptions(Uri.parse("storeapp-web://product").buildUpon().appendQueryParameter("url",u.toString()).build(),null))
            }else{
                deepLinkEvents.value=OneShotEvent(NavigationTarget.NavigateWithOptions(u,SingleTopNavOptionsRef))
            }
        }else{
            if(URLUtil.isNetworkUrl(u.toString())){
                deepLinkEvents.value=OneShotEvent(NavigationTarget.NavigateWithOptions(Uri.parse("storeapp-web://product").buildUpon().appendQueryParameter("url",u.toString()).build(),null))
            }else{
                // The URI is stored before the onboarding event is emitted, so the holder already
                // has it when navigation runs.
                navHolder.uriResult.value=OneShotEvent(u)
                deepLinkEvents.value=OneShotEvent(NavigationTarget.NavigateWithOptions(ONBOARDING_SCREEN,PopUpToRootOptionsAction))
            }
        }
    }
}
