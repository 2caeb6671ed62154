package address.regions

import kotlinx.coroutines.channels.SendChannel

/** Puts a request into a view model's request channel from a listener that runs outside coroutines. */
object EventSender {
    /** A request that carries nothing: do it (again). */
    object Trigger

    @JvmStatic
    fun <E> send(requests: SendChannel<E>, request: E) {
        requests.trySend(request)
    }
}
