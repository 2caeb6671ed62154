package app.di10

import app.commerce.StoreListViewState
import w1.a_2
import Ne.c_2

class MainExecutorDefinitions(val kind: Int): Function2<df.a_2, af.a_2, Any> {
    override fun invoke(
        scope: df.a_2,
        params: af.a_2
    ): Any {
        // Kind 0 backs the commerceFeedData registration; every other kind returns the
        // getMainExecutor result for the scope.
        return when (kind) {
            0 -> {
                StoreListViewState()
            }
            else -> {
                a_2.getMainExecutor(
                    c_2.a(
                        scope
                    )
                )
            }
        }
    }
}
