package app.billing.error

/**
 * Kotlin form of Result.java beside it (same members and behaviour). The Java file is the
 * decompiled form of this sealed class; its Kotlin callers need the Kotlin form (Empty as an
 * object, out-variance so that Failure and Empty fit any Result<T>), so this one is built.
 */
sealed class Result<out T> {

    /** Empty has no state and a single shared instance. */
    object Empty : Result<Nothing>()

    /** Prints as "Error(...)", not "Failure(...)"; equality depends only on the error. */
    class Failure(val error: BillingError) : Result<Nothing>() {
        override fun equals(other: Any?): Boolean = this === other || (other is Failure && error == other.error)

        override fun hashCode(): Int = error.hashCode()

        override fun toString(): String = "Error(error=$error)"
    }

    data class Success<out T>(val data: T) : Result<T>()

    companion object {
        /** Returns the shared instance from ResultsKt, not a new object on each call. */
        fun failure(): Failure = unknownError

        fun success(): Success<Unit> = Success(Unit)
    }
}
