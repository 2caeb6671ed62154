package app.chat2

import app.result.ResultCallback

/**
 * [ResultCallback] that receives a [Boolean] result and ignores it.
 */
class BooleanResultHandler : ResultCallback<Boolean> {
    /**
     * The result is discarded; this only fills a required callback.
     */
    override fun accept(value: Boolean) {
    }
}
