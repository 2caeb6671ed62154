/*
 * Declares the Koin bindings for the app's networking and receipt forms: OkHttp clients told apart
 * by string qualifiers, Retrofit and Apollo APIs built on them, two Moshi instances, interceptors,
 * error mappers and the receipt submit flow. Most bindings delegate to small Function2 classes
 * that read dependencies from the Scope and return Any, cast here to Definition<T>. A class taking
 * an Int kind builds a different object per kind, so each kind must be paired with the type it
 * really returns; a mismatch is not caught at registration. A single is built once on first
 * lookup, and a factory is built on every lookup.
 */
package app.di4

import app.content.graphql.AuthInterceptor
import app.network.api.AccountApi
import app.network.api.ChatApi
import app.network.api.HatchApi
import app.network.api.MagentoApi
import app.network.api.OrderApi
import app.network.api.ProfileApi
import app.network.headers.ApiHeaders
import app.network.headers.AuthHeaderInterceptor
import app.network.headers.ConfigProvider
import app.network.headers.ConfigSupplier
import com.apollographql.apollo3.ApolloClient
import com.squareup.moshi.Moshi
import midelio.auth.MideLioCredentials
import midelio.auth.SigningInterceptor
import errormapping.DeserializationErrorMapper
import errormapping.ErrorMapperConfig
import errormapping.HttpErrorMapper
import errormapping.ResultErrorMapper
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.ModuleDeclaration
import address.regions.UserProfile
import app.di10.ReceiptDefinitions
import app.receipt.FunctionErrorMapper
import app.receipt.FunctionInvoker
import app.receipt.form.InStoreReceiptViewModel
import app.receipt.form.OnlineReceiptViewModel
import app.receipt2.ReceiptResultMapper
import app.receipt2.ReceiptStoreLookup
import app.receipt2.ReceiptTimeConfig
import app.receipt2.StartOfDayCalculator
import app.receipt2.SubmitInStoreReceiptUseCase
import app.receipt2.SubmitReceiptUseCase
import com.galdatec.hatch.receipt.presentation.recognition.collector.InStoreReceiptData
import com.galdatec.hatch.receipt.presentation.view.ReceiptDataOrigin
import java.util.TimeZone

/** The network module: NetworkModule.java fills it with [networkDefinitions]. */
val appModule: Module get() = NetworkModule.module

/**
 * Order inside this block does not matter for lookups, because each get() runs only when an object
 * is built. The kinds in use are MoshiAndDateDefinition 0 for a Moshi and 1 for a
 * ReceiptTimeConfig, and ServiceDefinitionB 0 for a SigningInterceptor and 1 for a
 * SubmitInStoreReceiptUseCase. The ReceiptStoreLookup keeps only the leading letters of the
 * profile's memberStoreId, so "A1B2" gives "A". It yields null when no UserProfile is registered
 * or the id is null. InStoreReceiptViewModel reads its parameters by position, so callers pass
 * origin first, then data.
 */
val networkDefinitions: ModuleDeclaration = {
    single<HatchApi>(definition = MideLioApiDefinition() as Definition<HatchApi>)
    factory<CertificatePinner>(definition = CertificatePinnerDefinition() as Definition<CertificatePinner>)
    single<OkHttpClient>(
        qualifier = StringQualifier("mideLioHttpClient"),
        definition = ApiHttpClientFactory() as Definition<OkHttpClient>
    )
    single<ApolloClient>(definition = MagentoApiDefinition() as Definition<ApolloClient>)
    single<ConfigProvider>(definition = FirstProviderDefinition() as Definition<ConfigProvider>)
    single<ConfigSupplier>(definition = SecondProviderDefinition() as Definition<ConfigSupplier>)
    single<MagentoApi>(definition = MagentoRepositoryDefinition() as Definition<MagentoApi>)
    single<OkHttpClient>(
        qualifier = StringQualifier("magentoV2HttpClient"),
        definition = PrimaryHttpClientFactory() as Definition<OkHttpClient>
    )
    single<OrderApi>(definition = OrderApiDefinition(0) as Definition<OrderApi>)
    single<AccountApi>(definition = AccountApiDefinition(0) as Definition<AccountApi>)
    single<ApiHeaders>(definition = ApiHeadersDefinition(0) as Definition<ApiHeaders>)
    single<OkHttpClient>(
        qualifier = StringQualifier("customEventsHttpClient"),
        definition = HttpClientFactory(0) as Definition<OkHttpClient>
    )
    single<OkHttpClient>(
        qualifier = StringQualifier("siteCoreHttpClient"),
        definition = SiteHttpClientFactory(0) as Definition<OkHttpClient>
    )
    single<ProfileApi>(definition = RepositoryFactory(0) as Definition<ProfileApi>)
    single<MideLioCredentials>(definition = ConfigFactory() as Definition<MideLioCredentials>)
    single<Moshi>(
        qualifier = StringQualifier("CROWD_TWIST_NETWORK_MOSHI"),
        definition = JsonConverterFactory() as Definition<Moshi>
    )
    single<Moshi>(
        qualifier = StringQualifier("MAGENTO_NETWORK_MOSHI"),
        definition = MoshiAndDateDefinition(0) as Definition<Moshi>
    )
    single<SigningInterceptor>(definition = ServiceDefinitionB(0) as Definition<SigningInterceptor>)
    factory<HttpLoggingInterceptor>(definition = LoggingAndViewModelDefinition(0) as Definition<HttpLoggingInterceptor>)
    single<ErrorMapperConfig>(definition = StringConfigDefinition() as Definition<ErrorMapperConfig>)
    single<AuthInterceptor>(definition = SiteServiceDefinition() as Definition<AuthInterceptor>)
    single<AuthHeaderInterceptor>(definition = CoreServiceDefinition() as Definition<AuthHeaderInterceptor>)
    single<HttpErrorMapper>(definition = NetworkServiceDefinition() as Definition<HttpErrorMapper>)
    single<ChatApi>(definition = DefaultApiDefinition() as Definition<ChatApi>)
    single<OkHttpClient>(
        qualifier = StringQualifier("defaultHttpClient"),
        definition = OkHttpClientFactory() as Definition<OkHttpClient>
    )
    factory<DeserializationErrorMapper>(definition = PlainServiceDefinition() as Definition<DeserializationErrorMapper>)
    factory<ResultErrorMapper>(definition = CompositeServiceDefinition() as Definition<ResultErrorMapper>)
    // The receipt forms: their date parser, submit use cases and view models; the
    // view models take the receipt's origin and data as parameters.
    single<TimeZone>(StringQualifier("CROWD_TWIST_TIME_ZONE_TAG")) { TimeZone.getTimeZone("UTC") }
    single { StartOfDayCalculator(get(StringQualifier("CROWD_TWIST_TIME_ZONE_TAG"))) }
    single<ReceiptTimeConfig>(definition = MoshiAndDateDefinition(1) as Definition<ReceiptTimeConfig>)
    factory { FunctionInvoker(get(), FunctionErrorMapper) }
    factory { ReceiptResultMapper() }
    factory { SubmitReceiptUseCase(get(), get(), get(), get()) }
    factory<SubmitInStoreReceiptUseCase>(definition = ServiceDefinitionB(1) as Definition<SubmitInStoreReceiptUseCase>)
    factory { ReceiptStoreLookup { getOrNull<UserProfile>()?.memberStoreId?.takeWhile { it.isLetter() } } }
    factory<OnlineReceiptViewModel>(definition = ReceiptDefinitions(1) as Definition<OnlineReceiptViewModel>)
    factory { (origin: ReceiptDataOrigin, data: InStoreReceiptData) -> InStoreReceiptViewModel(data, get(), origin, get(), get(), get()) }
}
