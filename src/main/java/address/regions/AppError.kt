/*
 * Closed set of failure values carried on the Left side of Either results, such as those
 * DeepLinkResolver returns and FlowUseCase emits. Most cases are payload-free singletons; Specific
 * holds a case and a message, and GenericError is left open for subclasses.
 */
package address.regions

sealed class AppError {
    object Unauthorized : AppError()
    object NotFound : AppError()
    object ServerError : AppError()
    object Timeout : AppError()
    object NoConnection : AppError()
    object ParseFailure : AppError()
    abstract class GenericError : AppError()
    object ValidationError : AppError()
    object Forbidden : AppError()
    object Unexpected : AppError()
    object Cancelled : AppError()
    object EmptyResult : AppError()
    data class Specific(val case: String, val message: String?) : AppError()
    object UnknownError : AppError()
    /** Failures of an activity's points claim that the earn detail screen tells apart. */
    object Conflict : AppError()
    object EarnNotEnoughPoints : AppError()
    object ForbiddenError : AppError()
    object FirstLevelQuotaExceeded : AppError()
    object SecondLevelQuotaExceeded : AppError()
    object GeoRestrictionError : AppError()
    object OutOfStock : AppError()
    /**
     * Objects print their runtime class's simple name, so Timeout prints as "Timeout".
     */
    override fun toString(): String {
        return this::class.java.simpleName
    }
}
