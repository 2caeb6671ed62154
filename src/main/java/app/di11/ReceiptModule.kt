/*
 * Registers a Koin module whose factories build a new InStoreReceiptViewModel and StoreService on
 * each request, resolving every constructor argument from the container.
 */
package app.di11

import app.conversation.InStoreReceiptViewModel
import org.koin.core.module.Module
import app.store.StoreService

object ReceiptModule {
    val module = Module().apply {
        factory{
            InStoreReceiptViewModel(get(), get())
        }
        factory {
            StoreService(
                loadConfiguration = get(),
                locationProvider = get(),
                openingHoursProvider = get(),
                openStateProvider = get(),
                getStoreLocations = get()
            )
        }
    }
}
