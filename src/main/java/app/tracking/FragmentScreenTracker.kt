/*
 * Builds screen tags from the fragments shown in the current activity and records them in the
 * shared tracking data. onActivityAttached must run first so that the activity name and the
 * support FragmentManager are set. onScreenChanged then passes that manager to
 * trackFragmentScreen, which derives a tag from the activity name or the first pending tag, plus a
 * hash of the fragment tree. flushScreens later copies the gathered resume and pending tags into
 * ScreenTrackingState and clears the per-screen lists of the shared ScreenTrackingData. Exceptions
 * inside the tracking steps are caught and logged, so a failing step drops that screen rather than
 * reaching the caller.
 */
package app.tracking

import android.app.Activity
import android.util.Pair
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.analytics.config.AnalyticsConfigProvider
import app.analytics.state.AnalyticsStateProvider
import app.common.ListUtils
import app.config.TrackingFlags
import java.util.ArrayList

internal class FragmentScreenTracker(
    private val fragmentDataHash: FragmentDataHash,
    private val fragmentLifecycleDataProvider: FragmentUtils,
    private val managerHelper: ManagerHelper,
    private val screenTrackingState: ScreenTrackingState,
) {

    private var currentScreenTagName = "unknown"
    private var shouldTrack = true
    /**
     * Set only by onActivityAttached for a FragmentActivity; reading it earlier throws
     * UninitializedPropertyAccessException, which the try block in onScreenChanged catches and
     * prints.
     */
    private lateinit var currentFragmentManager: FragmentManager
    private val isEnabled = true
    private val screenTags: ArrayList<String> = arrayListOf("")

    /**
     * A forced call never tracks. shouldTrack is cleared while a screen is tracked, so a call made
     * during that tracking does not track it again; every other unforced call while tracking is
     * enabled tracks, even after a tracking that throws.
     */
    fun onScreenChanged(screenTagName: String, force: Boolean) {
        currentScreenTagName = screenTagName
        // Lazily creates the shared analytics instance.
        if (AnalyticsSingleton.instance == null) {
            if (AnalyticsConfigProvider.instance == null) {
                AnalyticsConfigProvider.instance = AnalyticsConfigProvider()
            }
            val configProvider = AnalyticsConfigProvider.instance!!
            if (AnalyticsStateProvider.instance == null) {
                AnalyticsStateProvider.instance = AnalyticsStateProvider()
            }
            val stateProvider = AnalyticsStateProvider.instance!!
            AnalyticsSingleton.instance = AnalyticsSingleton(configProvider, stateProvider)
        }
        val analytics = AnalyticsSingleton.instance!!
        // Tracking needs the analytics screen config to be enabled, and the instance is built just
        // above so this check never sees null.
        if (analytics
                .screenConfig()
                .enabled && shouldTrack && !force
        ) {
            ScreenLogger.log(this)
            shouldTrack = false
            try {
                trackFragmentScreen(currentFragmentManager, screenTagName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            shouldTrack = true
        }
    }

    /**
     * Each early stage logs and returns on any exception, so a disabled flag, an unreadable
     * fragment state or a missing activity name records no tag.
     */
    fun trackFragmentScreen(fragmentManager: FragmentManager?, screenTagName: String?) {
        try {
            if (!TrackingFlags.enabled) {
                return
            }
        } catch (e: Exception) {
            ScreenLogger.log(this)
            e.message
            return
        }
        val isValid: Boolean
        try {
            // A screen is valid, and later joins activeTags, when the manager exists and either
            // every fragment is in the layout or more than one fragment is resumed; a null manager
            // is never valid.
            val layoutLocked = fragmentManager != null &&
                (FragmentUtils.areAllInLayout(fragmentManager) || FragmentUtils.countResumedFragments(fragmentManager) > 1)
			isValid = layoutLocked
        } catch (e: Exception) {
            ScreenLogger.log(this)
            e.message
            return
        }
        val activityName: String
        try {
            activityName = managerHelper.activityName
        } catch (e: Exception) {
            ScreenLogger.log(this)
            e.message
            return
        }
        var screenTag = screenTagName
        try {
            val trackingData = screenTrackingState.state
            // The tag's base is the first pending tag when one exists, otherwise the activity's
            // simple class name, e.g. "MainActivity".
            val initialActivityPart = trackingData.pendingTags?.getOrNull(0) ?: activityName
            val screenTagBuilder = StringBuilder(initialActivityPart)
            val fragmentClassCounts = FragmentUtils.collectFragmentNames(fragmentManager)
            val tagKey = screenTagBuilder.toString()
            val tagEntry = ScreenTagTree().apply {
                name = tagKey
                val fragmentTagLists = ArrayList<ArrayList<FragmentNode>>()
                // Only fragments that yield a child FragmentManager add a list to the tree; a null
                // fragmentManager throws here and is caught below, so nothing is recorded.
                for (fragment in fragmentManager!!.fragments) {
                    if (AnalyticsSingleton.instance == null) {
                        if (AnalyticsConfigProvider.instance == null) {
                            AnalyticsConfigProvider.instance = AnalyticsConfigProvider()
                        }
                        val configProvider = AnalyticsConfigProvider.instance!!
                        if (AnalyticsStateProvider.instance == null) {
                            AnalyticsStateProvider.instance = AnalyticsStateProvider()
                        }
                        val stateProvider = AnalyticsStateProvider.instance!!
                        AnalyticsSingleton.instance = AnalyticsSingleton(configProvider, stateProvider)
                    }
                    val analytics = AnalyticsSingleton.instance!!
                    analytics.prepare()
                    val childFragmentManager = FragmentManagerHelper.getChildFragmentManagerSafely(fragment)
                    if (childFragmentManager != null) {
                        fragmentTagLists.add(FragmentTagBuilder.build(
                            childFragmentManager.fragments,
                            fragment,
                            fragmentClassCounts,
                        ))
                    }
                }
                this.fragmentTags = fragmentTagLists
            }
            // When every fragment is in the layout the hash covers the whole built tree; otherwise
            // it covers only the caller's screen tag name, so differing child fragments do not
            // change it.
            val treeHashInput = if (FragmentUtils.areAllInLayout(fragmentManager!!)) tagEntry.toString() else screenTag
            val screenHash = fragmentDataHash.hash(treeHashInput)
            ScreenLogger.log(this)
            tagEntry.fragmentTags.size
            // The suffix is added only when some fragment produced child tags: "MainActivity"
            // becomes "MainActivity_" followed by the hash, while a screen with none keeps
            // "MainActivity".
            if (!tagEntry.fragmentTags.isEmpty()) {
                screenTagBuilder.append("_")?.append(screenHash)
            }
            ScreenLogger.log(this)
            tagEntry.fragmentTags.size
            screenTag = screenTagBuilder.toString()
            screenTags.add(screenTag)
            if (isValid) {
                trackingData.activeTags.add(screenTag)
            }
            managerHelper.addTag(screenTag)
            trackingData.tagEntries.add(ScreenTagEntry().apply {
                tag = screenTag
                tree = tagEntry
            })
        } catch (e: Exception) {
            ScreenLogger.log(this)
            e.message
        }
    }

    /**
     * A non-FragmentActivity leaves the previously stored FragmentManager in place.
     */
    fun onActivityAttached(activityObj: Activity) {
        val simpleClassName = activityObj.javaClass.simpleName
        managerHelper.activityName = simpleClassName
        if (activityObj is FragmentActivity) {
            currentFragmentManager = activityObj.supportFragmentManager
        }
    }

    fun flushScreens(activityObj: Activity?) {
        val trackingState = screenTrackingState
        val trackingData = trackingState.state
        val resumeTags = trackingData.resumeTags
        val previousResumeScreen = if (resumeTags.isNotEmpty()) Pair(ListUtils.pick(1, resumeTags), trackingData.currentTag) else null
        val newTags = ArrayList<String>()
        // Tags are merged only if processPendingFragments has not run since the last flush,
        // because that method sets isProcessed and this one resets it below.
        if (!trackingState.isProcessed) {
            newTags.addAll(resumeTags)
            newTags.addAll(trackingData.pendingTags)
            trackingState.isProcessed = true
        }
        val modifiedPendingTags = ArrayList<String>(newTags)
        // Only two or more merged tags are recorded: resume ["A"] with pending ["B"] maps both to
        // currentTag, while a lone "A" is not added to allTags.
        if (modifiedPendingTags.isNotEmpty() && modifiedPendingTags.size > 1) {
            trackingData.allTags.addAll(modifiedPendingTags)
            modifiedPendingTags.forEach { tag -> trackingData.tagToScreen[tag] = trackingData.currentTag }
        }
        trackingState.isProcessed = false
        trackingState.resumedTags.clear()
        trackingState.pendingTags.clear()
        // These copies must be taken before the shared lists are cleared below, or resumedTags and
        // pendingTags would end up empty.
        trackingState.resumedTags.addAll(resumeTags)
        trackingState.pendingTags.addAll(trackingData.pendingTags)
        trackingData.pendingTags.clear()
        resumeTags.clear()
        trackingData.visibleTags.clear()
        val exitTags = trackingData.exitTags
        // Exit tags are kept while the data is marked flushed; otherwise any remaining ones are
        // dropped here.
        if (exitTags.isNotEmpty() && !trackingData.isFlushed) {
            exitTags.clear()
        }
    }
}
