/*
 * Concrete commerce feed screen that uses CommerceFeedBaseFragment's behavior unchanged.
 */
package com.galdatec.hatch.feed.presentation.view

class CommerceFeedFragment : CommerceFeedBaseFragment() {
}
