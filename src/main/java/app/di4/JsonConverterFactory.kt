package app.di4

import com.galdatec.hatch.network.DateSecondsAdapter
import Z8.E_2

public class JsonConverterFactory : (df.a_2, af.a_2) -> E_2 {
    /**
     * Every call builds a new E_2 with its own DateSecondsAdapter.
     */
    override fun invoke(scope: df.a_2, p: af.a_2): E_2 = E_2(E_2.a_2().apply { a(DateSecondsAdapter()) })
}
