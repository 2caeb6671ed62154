package app.di10

import app.commerce.FeedStateViewModel

class SimpleViewModelDefinitions: Function2<df.a_2, af.a_2, Any> {
    override fun invoke(
        scope: df.a_2,
        params: af.a_2
    ): Any {
        // Scope and parameters are ignored; every call returns a new instance.
        return FeedStateViewModel()
    }
}
