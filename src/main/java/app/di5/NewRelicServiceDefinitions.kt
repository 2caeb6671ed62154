package app.di5

import app.feed.RewardItemObserver
import com.newrelic.agent.android.NewRelic
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Definition keyed by kind: kind 1 builds the RewardItemObserver, any other kind the NewRelic
 * agent for the application token under the config string "4702".
 */
class NewRelicServiceDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (kind) {
            1 -> RewardItemObserver()
            else -> NewRelic.withApplicationToken(scope.get(String::class, StringQualifier("4702"), null) as String)
        }
    }
}
