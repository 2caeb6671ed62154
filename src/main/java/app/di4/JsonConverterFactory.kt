package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.galdatec.hatch.network.DateSecondsAdapter
import com.squareup.moshi.Moshi

public class JsonConverterFactory : (Scope, ParametersHolder) -> Moshi {
    /**
     * Every call builds a new Moshi with its own DateSecondsAdapter.
     */
    override fun invoke(scope: Scope, p: ParametersHolder): Moshi = Moshi.Builder().add(DateSecondsAdapter()).build()
}
