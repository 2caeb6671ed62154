package app.di4

import org.koin.core.module.Module

/**
 * The network module's definitions (the OkHttp clients, Moshi, Apollo, the shop and account APIs),
 * under the name that NetworkModule.java fills its module with; appModule is that module.
 */
class NetworkDefinitions : (Module) -> Unit by networkDefinitions
