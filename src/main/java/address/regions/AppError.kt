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
    /**
     * Objects print only their class name, such as "Timeout". Specific, as a data class, gets its
     * own generated toString that includes its fields.
     */
    override fun toString(): String {
        return this::class.java.simpleName
    }
}
