@file:JvmName("ResultsKt")

package app.billing.error

// Kotlin form of ResultsKt.java beside it (same members and behaviour); built for the same reason
// as Result.kt: Kotlin callers import these as top-level values and an extension.

val unknownError: Result.Failure = Result.Failure(BillingError.UnknownError())
val networkError: Result.Failure = Result.Failure(BillingError.NoConnectionError())
val validationError: Result.Failure = Result.Failure(BillingError.UserUnauthenticatedError())

/**
 * A Success with null data becomes an unknown-error failure, so the mapper is never called with
 * null; a Failure is rewrapped with the same error; Empty stays Empty.
 */
fun <T, V> Result<T>.mapResult(mapper: (T) -> V): Result<V> = when (this) {
    is Result.Success -> if (data == null) Result.Failure(BillingError.UnknownError()) else Result.Success(mapper(data))
    is Result.Failure -> Result.Failure(error)
    Result.Empty -> Result.Empty
}
