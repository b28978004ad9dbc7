package signin

/** Outcome of a sign-in attempt handed to the caller's callback (written from SignInHandler). */
enum class SignInStatus {
    SUCCESS,
    CANCEL,
    NO_CONNEXION_ERROR,
    INVALID_TIMESTAMP,
    UNKNOWN_ERROR
}
