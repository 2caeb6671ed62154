/*
 * Sends the app's analytics calls to Firebase Analytics. Screen names become SCREEN_VIEW events
 * and actions are stored as user properties. For custom events, defaults built from the user state
 * are merged into the caller's attributes, and each value is converted into an entry in a Bundle.
 * A list of maps becomes a list of nested bundles. Values of any other type are logged as warnings
 * and left out of the event.
 */
package app.backend

import android.os.Bundle
import app.analytics2.AnalyticsTracker
import app.stash.Logger2
import app.stash.simpleName
import address.regions.UserProfile as UserState
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsLogger(
	private val analytics: FirebaseAnalytics,
	private val userState: UserState
) : AnalyticsTracker {
	/**
	 * Writes only String, Int, Long, Float, Double and Boolean values. Any other value, including
	 * null, leaves the bundle unchanged, and trackEvent checks for that with containsKey.
	 */
	private fun putBundleValue(bundle: Bundle, key: String, value: Any?) {
		when (value) {
			is String -> bundle.putString(key, value)
			is Int -> bundle.putInt(key, value)
			is Long -> bundle.putLong(key, value)
			is Float -> bundle.putFloat(key, value)
			is Double -> bundle.putDouble(key, value)
			is Boolean -> bundle.putBoolean(key, value)
			else -> Unit
		}
	}

	override fun trackScreen(screen: String) {
		analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, screen) })
	}

	override fun trackAction(category: String, action: String) {
		analytics.setUserProperty(category, action)
	}

	override fun trackEvent(eventName: String, attributes: Map<String, Any?>) {
		val defaults = mutableMapOf<String, Any?>().also {
			it["fanLevel"] = userState.fanLevel
			// An empty userId counts as logged out, so no userId key is sent in that case.
			if (userState.userId.isEmpty()) it["loginStatus"] = "logged_out" else {
				it["userId"] = userState.userId
				it["loginStatus"] = "logged_in"
			}
		}

		// Map plus applies the right-hand entries last, so the defaults override caller attributes
		// with the same key; for example, a caller's loginStatus is replaced.
		val allParams = attributes + defaults

		val bundle = Bundle()

		for ((k, v) in allParams) {
			putBundleValue(bundle, k, v)

			if (!bundle.containsKey(k)) {
				// special cases
				when (v) {
					is List<*> -> {
						val bundles = ArrayList<Bundle>()

						for (li in v) {
							when (li) {
								is Map<*, *> -> {
									bundles += Bundle().also {
										for ((mapKey, mapValue) in li) {
											// Keys that are not Strings are skipped without a
											// warning. Nested values go through the same scalar
											// conversion, so a list inside a map is dropped.
											if (mapKey is String) putBundleValue(it, mapKey, mapValue)
										}
									}
								}

								null -> Logger2.logWarning(simpleName(), "listItem is null", null)

								else -> Logger2.logWarning(simpleName(), "unsupported listItem type (${li.javaClass.simpleName})", null)
							}
						}

						// A list with no usable maps adds no key at all.
						if (bundles.isNotEmpty())
							bundle.putParcelableArrayList(k, bundles)
					}

					else -> Logger2.logWarning(bundle.simpleName(), "unsupported type (${v?.javaClass?.simpleName}) with value ($v)", null)
				}
			}
		}

		Logger2.log(simpleName(), 4, "$eventName\n$bundle")

		analytics.logEvent(eventName, bundle)
	}
}
