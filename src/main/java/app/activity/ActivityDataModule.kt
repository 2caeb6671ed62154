package app.activity

import app.mapping.ActivityHistoryMapper
import java.util.TimeZone
import org.koin.dsl.module

/**
 * The network side of the activities, which the activity use cases resolve. Its API, user data
 * and profile come from the modules that define them; history dates are read in the device's
 * time zone.
 */
val activityDataModule = module {
    factory { ActivityHistoryMapper(TimeZone.getDefault()) }
    single { ActivityRepository2(get(), get(), get(), get(), get()) }
}
