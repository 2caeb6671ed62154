package app.di4

import midelio.auth.MideLioCredentials

public class ConfigFactory : (df.a_2, af.a_2) -> MideLioCredentials {
    /**
     * Argument order matters: the 4206 string goes first and the 4205 string second.
     */
    override fun invoke(scope: df.a_2, p: af.a_2): MideLioCredentials = MideLioCredentials(scope.b(null, bf.a_2("4206"), String::class), scope.b(null, bf.a_2("4205"), String::class))
}
