/*
 * Concrete earn feed screen that uses EarnBaseFeedFragment's behavior unchanged.
 */
package com.galdatec.hatch.feed.presentation.view

class EarnFeedFragment : EarnBaseFeedFragment() {
}
