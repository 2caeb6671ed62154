package app.di4

import kotlin.jvm.functions.Function2
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class MagentoApiDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, p2: ParametersHolder): Any = o3.b_2.a_2().apply {
        // This uses the magentoV2HttpClient, with e taken from the String under "4109".
        x3.b_2.a(this, scope.get<OkHttpClient>(StringQualifier("magentoV2HttpClient")))
        e = scope.get<String>(StringQualifier("4109"))
    }.a()
}
