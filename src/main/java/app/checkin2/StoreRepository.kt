/*
 * Reads store names from StoreDbStore.storeBox and writes fetched store DTOs into the database.
 * getStoreName keeps only the digits of the id, so "ST-0042" is queried as 42. It returns an empty
 * string when the id is blank or when no stored name matches.
 */
package app.checkin2

import app.conversation.mapping.StoreDbMapper
import com.galdatec.hatch.network.dto.StoreDTO
import database.DatabaseHolder
import app.database.stores.SaveStoresRunnable
import app.database.stores.StoreDbStore
import com.galdatec.hatch.persistence.entity.StoreDb
import com.galdatec.hatch.persistence.entity.StoreDbEntityInfo

/**
 * Retrieve store information
 */
class StoreRepository internal constructor(
        val store: StoreDbStore,
        private val storeMapper: StoreDbMapper
) {
  @Throws(Exception::class)
  fun getStoreName(storeId: String): String {
    // A non-blank id without digits, such as "abc", leaves numeric empty, so toInt throws
    // NumberFormatException.
    val numeric = storeId.filter { it.isDigit() }
    if (!storeId.isBlank()) {
      val query = StoreDbStore.storeBox.query(
        StoreDbEntityInfo.storeIdProperty.equal(numeric.toInt().toLong())
      ).build()
      val result: StoreDb? = query.findFirst()
      val name = result?.name
      if (name != null) {
        return name
      }
    }
    return ""
  }

  @Throws(Exception::class)
  fun saveStores(stores: List<StoreDTO>) {
    val dbStores = storeMapper.toStoreDbs(stores)
    // All DTOs are mapped first, then written inside a single transaction.
    DatabaseHolder.mainDatabaseBox.runInTx(SaveStoresRunnable(dbStores))
  }
}
