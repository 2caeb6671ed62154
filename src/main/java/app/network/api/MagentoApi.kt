package app.network.api

/**
 * The shop's GraphQL API as the network module registers it (built by MagentoRepository over the
 * Apollo client); its callers use it under the AccountApi calls.
 */
interface MagentoApi : AccountApi
