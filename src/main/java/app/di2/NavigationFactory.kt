/*
 * Builds a new AppNavigator from two dependencies resolved by type.
 */
package app.di2

import org.koin.core.definition.Definition
import product.AppNavigator

val appNavigatorFactory: Definition<AppNavigator> = { AppNavigator(get(), get()) }
