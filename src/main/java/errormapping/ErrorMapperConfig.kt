package errormapping

/**
 * The name under which app.di4.AppModule registers the siteCoreHttpClient's interceptor (built by
 * StringConfigDefinition from the config string "4606"); SiteHttpClientFactory gets it from the scope
 * as ErrorMappingInterceptor, so both names are one class and one Koin definition.
 */
typealias ErrorMapperConfig = ErrorMappingInterceptor
