package app.inject

import app.ui.AddressValidators
import app.ui.AgeValidator
import app.ui.AuthRepository
import app.ui.ClockProvider
import app.ui.DescriptionValidator
import app.ui.FieldValidator
import app.ui.LettersOnlyValidator
import app.ui.LocalizedNameValidator
import app.ui.PhoneValidator
import app.ui.ReferenceCodeValidator
import app.ui.UsernameValidator
import app.ui.web.WebViewModel
import di.CoreDefinitions
import youtube.player.YoutubePlayerViewModel

/**
 * The variant passed to each Definitions class picks the branch that builds the registered class,
 * so index and class must agree; only AuthRepository uses variant 1.
 */
class AppModule : Function1<Ze.a_2, Unit> {
    override fun invoke(module: Ze.a_2) {
        // Factory-kind entries are wrapped with Xe.a_2 and singleton-kind ones with Xe.e_2; keep
        // wrapper and kind matched when adding one.
        val factory = We.d_2.Factory
        val rootScope = cf.d_2.e

        // viewModel WebViewModel
        module.a(Xe.a_2(We.a_2(rootScope, WebViewModel::class, null, SessionDefinitions(0), factory, emptyList()), 0))

        // viewModel YoutubePlayerViewModel
        module.a(Xe.a_2(We.a_2(rootScope, YoutubePlayerViewModel::class, null, ViewModelDefinitions(0), factory, emptyList()), 0))

        // The sizeCategories entry is keyed by raw List::class plus its name; the element type is
        // erased, so lookups must supply that exact name.
        val singleton = We.d_2.Singleton

        // singleton ClockProvider
        module.a(Xe.e_2(We.a_2(rootScope, ClockProvider::class, null, ProviderDefinitions(0), singleton, emptyList()), 0))

        // singleton LocalizedNameValidator
        module.a(Xe.e_2(We.a_2(rootScope, LocalizedNameValidator::class, null, ValidatorDefinitions(0), singleton, emptyList()), 0))

        // singleton AuthRepository
        module.a(Xe.e_2(We.a_2(rootScope, AuthRepository::class, null, CoreDefinitions(1), singleton, emptyList()), 0))

        // singleton PhoneValidator
        module.a(Xe.e_2(We.a_2(rootScope, PhoneValidator::class, null, PresenterDefinitions(0), singleton, emptyList()), 0))

        // singleton UsernameValidator
        module.a(Xe.e_2(We.a_2(rootScope, UsernameValidator::class, null, ServiceDefinitions(0), singleton, emptyList()), 0))

        // singleton AgeValidator
        module.a(Xe.e_2(We.a_2(rootScope, AgeValidator::class, null, DataSourceDefinitions(0), singleton, emptyList()), 0))

        // singleton DescriptionValidator
        module.a(Xe.e_2(We.a_2(rootScope, DescriptionValidator::class, null, UseCaseDefinitions(0), singleton, emptyList()), 0))

        // singleton LettersOnlyValidator
        module.a(Xe.e_2(We.a_2(rootScope, LettersOnlyValidator::class, null, RepositoryDefinitions(0), singleton, emptyList()), 0))

        // singleton ReferenceCodeValidator
        module.a(Xe.e_2(We.a_2(rootScope, ReferenceCodeValidator::class, null, ClientDefinitions(0), singleton, emptyList()), 0))

        // singleton FieldValidator
        module.a(Xe.e_2(We.a_2(rootScope, FieldValidator::class, null, RegionDefinitions(0), singleton, emptyList()), 0))

        // factory AddressValidators
        module.a(Xe.a_2(We.a_2(rootScope, AddressValidators::class, null, CoordinatorDefinitions(0), factory, emptyList()), 0))

        // singleton List named "sizeCategories"
        module.a(
            Xe.e_2(
                We.a_2(
                    rootScope,
                    List::class,
                    bf.a_2("sizeCategories"),
                    ListDefinitions(0),
                    singleton,
                    emptyList()
                ),
                0
            )
        )
    }
}
