package stores

import app.database.stores.StoreDefinitionType

/**
 * The campaign DAO that HatchDatabase_Impl hands out. The app calls none of its queries, so it
 * declares none.
 */
class StoreService : StoreDefinitionType
