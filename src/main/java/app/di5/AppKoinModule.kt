/*
 * Registers repository, mapper, store and cache classes into the Koin module passed to invoke. A
 * factory definition hands out a new instance on every lookup. A single definition shares one
 * instance per Koin container, so factory-made objects that depend on singles all see the same
 * objects. Constructor-reference definitions resolve each constructor argument from Koin by its
 * type.
 */
package app.di5

import com.squareup.moshi.Moshi
import analytics.recommendations.ProductCache
import app.conversation.mapping.PromoDetailDtoMapper
import app.conversation.mapping.PromoDetailEntityMapper
import app.conversation.mapping.StoreDetailDtoMapper
import app.coroutines.FavoriteRepository
import app.coroutines.PageLoader
import app.listeners.ClearingListenerRegistry
import app.loyalty.LoyaltyCache
import app.loyalty.LoyaltyRepository
import app.loyalty.LoyaltyStore
import app.loyalty.RedemptionRepository
import app.activity.RewardsRepository
import app.loyalty.RewardsStore
import app.mapping.CampaignDataMapper
import app.mapping.ExceptionResultMapper
import app.mapping.ExceptionStateMapper
import app.mapping.RewardDtoMapper
import app.promo.PromoDetailStore
import app.promo.PromoFetcher
import app.promo.PromoRepository
import app.activity.SurveyRepository
import app.mapper.SurveyResultMapper
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf

/**
 * Because it is a (Module) -> Unit, an instance is called with a Module to add all of these
 * definitions to that module.
 */
class AppKoinModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.run {
            factoryOf(::RewardsRepository)
            factoryOf(::SurveyRepository)
            factoryOf(::FavoriteRepository)
            factory {
                // the mapper is resolved before the other dependencies
                val rewardDtoMapper = get<RewardDtoMapper>()
                // The other five arguments are resolved by their parameter types. Koin looks
                // definitions up when an instance is requested, so declaring RewardDtoMapper
                // further down still works.
                LoyaltyRepository(get(), get(), get(), get(), rewardDtoMapper, get())
            }
            singleOf(::RewardDtoMapper)
            singleOf(::CampaignDataMapper)
            singleOf(::RewardsStore)
            singleOf(::ProductCache)
            singleOf(::LoyaltyCache)
            singleOf(::LoyaltyStore)
            singleOf(::SurveyResultMapper)
            singleOf(::ClearingListenerRegistry)
            factoryOf(::PromoDetailDtoMapper)
            factoryOf(::PromoDetailEntityMapper)
            factoryOf(::StoreDetailDtoMapper)
            factoryOf(::RedemptionRepository)
            factoryOf(::ExceptionResultMapper)
            factoryOf(::ExceptionStateMapper)
            factoryOf(::PromoFetcher)
            factoryOf(::PromoRepository)
            factoryOf(::PageLoader)
            singleOf(::PromoDetailStore)
            // Created lazily on first request. Moshi.Builder() is evaluated only then, once.
            single { Moshi.Builder().build() }
        }
    }
}
