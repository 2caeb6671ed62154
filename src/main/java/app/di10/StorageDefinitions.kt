package app.di10

import app.backend.StaticContentLoader
import com.google.firebase.storage.FirebaseStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition keyed by kind; kind 1 (the StaticContentLoader factory of AppModules) builds a
 * loader on the default FirebaseStorage instance.
 */
class StorageDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return StaticContentLoader(FirebaseStorage.getInstance())
    }
}
