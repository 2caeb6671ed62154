/*
 * When run, does one of two jobs picked by type. Type 0 replaces a stored favorite that has the
 * given entity's group SKU. Any other type closes the given camera device.
 */
package app.database.stores

import android.hardware.camera2.CameraDevice
import com.galdatec.hatch.persistence.entity.FavoriteEntity
import com.galdatec.hatch.persistence.entity.FavoriteEntityInfo

class FavoriteRemovalTask(
    private val data: Any?,
    private val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> { // Replace the favorite stored under the same group SKU
                FavoriteStore.favoriteBox.run {
                    // Only the first match is removed, so other favorites with the same group SKU
                    // stay. data must be a FavoriteEntity with a non-null groupSku, or the cast or
                    // the !! throws.
                    val existing =
                        query()
                            .equal(
                                FavoriteEntityInfo.groupSkuProperty,
                                (data as FavoriteEntity).groupSku!!
                            )
                            .build()
                            .findFirst()
                    if (existing != null) {
                        remove(existing)
                    }
                    put(data)
                }
            }

            else -> (data as CameraDevice).close()
        }
    }
}
