/*
 * Holds the loading screen's state. It parses loading texts from remote config, launches the
 * startup job, picks the first pager page from the incoming link, and keeps pageIndex in step with
 * pager swipes and the navigator's observable. mainHandler and messageRotator are property
 * initializers declared before the init block, so they exist when the job posts to them. onCleared
 * stops the rotation and detaches the observer.
 */
package app.deeplink

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.backend.FetchConfigTag
import app.config.LoadingTexts
import app.country.LogoutUseCase
import app.country.RefreshProfileUseCase
import address.regions.UserProfile
import app.ui.state.AppNavigator
import app.observable.IntLiveData
import androidx.databinding.ObservableBoolean
import app.stash.Logger2
import app.stash.simpleName
import app.ui.OneShotEvent
import com.galdatec.hatch.uicommon.navigation.MainScreenLink
import kotlinx.coroutines.launch
import org.json.JSONObject

class LoadingViewModel(
    link: MainScreenLink?,
    showLoadingOnInit: Boolean,
    val navigator: AppNavigator,
    val sessionSource: UserProfile,
    val fetchUseCase: RefreshProfileUseCase,
    fetchConfig: FetchConfigTag,
    val logoutUseCase: LogoutUseCase
) : ViewModel() {

    @JvmField val loadingVisible = MutableLiveData(OneShotEvent(false))
    @JvmField val loadingActive = ObservableBoolean(false)
    val loadingMessage = MutableLiveData<String>()

    @JvmField val pageIndex: IntLiveData
    @JvmField val pageChangeListener: ViewPager2.OnPageChangeCallback
    val pageObserver: PageChangeObserver

    val loadingTexts: List<String>

    val mainHandler = Handler(Looper.getMainLooper())
    val messageRotator = LoadingMessageRotator(this)

    init {
        val remoteMessages: List<String>? = run {
            val textsRaw = fetchConfig.remoteConfig.getString("loading_texts")
            // A blank config value gives no texts instead of a parse error.
            if (textsRaw.isBlank()) return@run null
            return@run try {
                // Expects a JSON object with a "texts" array of strings; any parse failure is
                // logged and also gives an empty list.
                val loadingTexts = JSONObject(textsRaw).getJSONArray("texts")
                buildList {
                    for (i in 0 until loadingTexts.length()) {
                        add(loadingTexts.getString(i))
                    }
                }
            } catch (e: Exception) {
                Logger2.logError(LoadingTexts.simpleName(), "Parsing loading messages from firebase remote config failed", e)
                null
            }
        }
        // With an empty list the rotator never changes the message but still keeps reposting
        // itself.
        loadingTexts = remoteMessages ?: emptyList()

        viewModelScope.launch {
            LoadingLaunchJob(this@LoadingViewModel, showLoadingOnInit).run()
        }

        // ProfileById opens page 0 and Search opens page 2; any other link, or null, opens page 1.
        val initialPageIndex = when (link) {
            is MainScreenLink.Profile.ProfileById -> 0
            is MainScreenLink.Search -> 2
            else -> 1
        }

        pageIndex = IntLiveData(initialPageIndex)

        pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                pageIndex.setValue(position)
            }
        }

        pageObserver = PageChangeObserver(this)
        // Removed again in onCleared, so the navigator's observable keeps no reference to a
        // cleared view model.
        navigator.observable.addObserver(pageObserver)
    }

    override fun onCleared() {
        super.onCleared()
        // Passing null removes every pending callback, which ends the self-reposting rotator.
        mainHandler.removeCallbacksAndMessages(null)
        navigator.observable.deleteObserver(pageObserver)
    }
}
