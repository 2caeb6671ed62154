/*
 * Returns the owner's store options; owner must be a ReloadTarget or the cast throws.
 */
package app.settings

import provider.ValueProvider
import reload.ReloadTarget

internal class OptionsSupplier(private val owner:Any):ValueProvider<Any?>{override fun get():Any?{return(owner as ReloadTarget).store.options}}
