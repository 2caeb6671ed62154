package di

import app.account.AccountRepository
import java.util.TimeZone
import org.koin.dsl.module

val timeModule = module {
    factory { AccountRepository(get(), get()) }
    // Every unqualified TimeZone injection gets this UTC instance.
    single { TimeZone.getTimeZone("UTC") }
}
