package app.database.stores

/**
 * The campaign DAO of HatchDatabase (campaign, feeds and additional_content tables). The app calls
 * none of its queries, so it declares none; HatchDatabase_Impl hands out stores.StoreService for it.
 */
interface StoreDefinitionType
