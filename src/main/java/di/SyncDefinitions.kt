package di

import app.breadcrumb.BreadcrumbRecorder
import app.mapper.ProductAnalyticsMapper
import app.mapper.ProductMapper
import org.koin.dsl.module

val syncModule = module {
    single { ProductMapper() }
    single {
        // The product mapper is resolved before the analytics mapper is created
        get<ProductMapper>()
        ProductAnalyticsMapper()
    }
    // Each injection gets a new recorder.
    factory { BreadcrumbRecorder(get()) }
}
