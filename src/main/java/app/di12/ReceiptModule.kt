/*
 * Registers a Koin factory that builds a new FaqContentFetcher on each injection.
 */
package app.di12

import app.chat.FaqContentFetcher
import org.koin.dsl.module

val ReceiptModule = module {

    factory {
        FaqContentFetcher(api = get())
    }
}
