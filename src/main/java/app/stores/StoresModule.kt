package app.stores

import app.backend.StaticContentLoader
import app.conversation.mapping.StoreDbMapper
import app.chat.StoreChatStateFetcher
import app.conversations.StoreSyncTask
import com.google.firebase.storage.FirebaseStorage
import mapper.StoreMapper
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * The stores job: the store sync that work.StoresUpdateWorker runs (remote list from the static
 * content storage, saved into the local store box) and what it is built from.
 */
val StoresModule = module {
    // The same loader as AppModules.appModule registers (StorageDefinitions(1)); while that module
    // is out of the build, the stores job registers it here.
    factory { StaticContentLoader(FirebaseStorage.getInstance()) }
    // The store box and the store repositories: app.stores.ui.StoreModuleLambda.
    single { StoreMapper }
    factoryOf(::StoreDbMapper)
    factoryOf(::StoreSyncTask)
    // The store chat state that GetStoreChatStateUseCase (di.appModule) reads.
    factoryOf(::StoreChatStateFetcher)
}
