/*
 * Builds NavOptions from a configuration lambda. The lambda runs on a fresh NavOptionsBuilder, and
 * its single-top, restore-state and pop-up-to values are copied into that builder's inner builder
 * and then read back. Enter and exit animations come from the inner builder, while pop enter and
 * pop exit are always -1.
 */
package app.options

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder

object OptionsBuilder {

    @JvmField
    var flag: Boolean = false

    @JvmStatic
    fun checkArgument(condition: Boolean) {
        if (!condition) {
            throw IllegalArgumentException()
        }
    }

    @JvmStatic
    fun buildOptions(optionsBuilder: (NavOptionsBuilder) -> Unit): NavOptions {
        val draft = NavOptionsBuilder()
        optionsBuilder(draft)
        val builder = draft.builder
        builder.singleTop = draft.launchSingleTop
        builder.restoreState = draft.restoreState
        builder.popUpToId = draft.popUpToId
        // Taken from whatever the lambda set.
        builder.popUpToInclusive = draft.inclusive
        builder.popUpToSaveState = draft.saveState
        return NavOptions(
            singleTop = builder.singleTop,
            restoreState = builder.restoreState,
            popUpToId = builder.popUpToId,
            popUpToInclusive = builder.popUpToInclusive,
            popUpToSaveState = builder.popUpToSaveState,
            enterAnim = builder.enterAnim,
            exitAnim = builder.exitAnim,
            popEnterAnim = -1,
            popExitAnim = -1
        )
    }
}
