package app.chat

/**
 * FAQ content retrieval result.
 */
sealed class FaqContentResult {
    /**
     * Error carries no cause; the exception is only logged by the fetcher.
     */
    class Error : FaqContentResult()
    class Loaded(val content: String) : FaqContentResult()
}
