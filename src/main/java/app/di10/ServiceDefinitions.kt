package app.di10

import address.regions.UserProfile
import app.chat.ConversationRepository
import app.chat.TwilioClientInitializer
import app.checkin2.StoreRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Kind 1 (app.di.core.CoreModuleDefinition) builds the chat's ConversationRepository on the chat client's initializer, the user's profile and the stores. */
class ServiceDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        ConversationRepository(scope.get(TwilioClientInitializer::class, null, null) as TwilioClientInitializer,
            scope.get(UserProfile::class, null, null) as UserProfile, scope.get(StoreRepository::class, null, null) as StoreRepository)
}
