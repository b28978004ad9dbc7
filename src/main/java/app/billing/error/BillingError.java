/*
 * Represents failures as immutable value objects that carry a nullable numeric code and a nullable
 * message. The default messages cover network and HTTP status failures, receipt and account
 * checks, and camera and capture failures. The abstract base holds no state; each nested final
 * subclass stores its own two fields and overrides both getters. Most subclasses have three
 * constructors. The no-argument one passes mask 3 to the masked constructor, which swaps in the
 * class's fixed default code and message and then delegates to the two-argument constructor, which
 * reaches the base through its marker constructor. Callers tell cases apart only by type or by
 * getCode, so changing a default code changes what they observe.
 */
package app.billing.error;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Declares the two accessors and leaves storage to each subclass, so a new subtype must add its
 * own fields and override both getters. The base has no fields, so it contributes nothing to any
 * subclass's equals, hashCode or toString.
 */
public abstract class BillingError {

    /**
     * Private, so this class's construction logic is reached only through the marker overload
     * below, which every subclass here calls with super(null).
     */
    private BillingError() {
    }

    public BillingError(DefaultConstructorMarker constructorMarker) {
        // The marker argument is never read, so passing null is enough. Its only job is to select
        // this overload, which then runs the private constructor.
        this();
    }

    /**
     * Can be null. A subclass built through its plain constructor stores whatever code is passed,
     * null included, and only the masked constructors substitute a default.
     * ProductAlreadyOwnedError is the exception, because it stores a primitive int.
     */
    public abstract Integer getCode();
    /**
     * Can be null for the same reason. The response-code classes never supply a default message,
     * so theirs is null whenever the caller passes null.
     */
    public abstract String getMessage();

    /**
     * Defaults to code -4 and message "no internet connexion". Its constructor chain, equality,
     * hash and toString are the template that most of the following classes repeat with their own
     * defaults.
     */
    public static final class NoConnectionError extends BillingError {
        /**
         * Set once in the two-argument constructor and stored exactly as given, so it may be null.
         */
        private final Integer code;
        private final String message;

        public NoConnectionError() {
            // Mask 3 sets bits 1 and 2, so both null arguments are discarded and the instance gets
            // code -4 with the default message.
            this(null, null, 3, null);
        }

        public NoConnectionError(Integer code, String message) {
            // The base exposes no public no-argument constructor, so the marker overload is
            // selected by passing null.
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public NoConnectionError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Example: mask 1 with message "x" gives code -4 and message "x". Mask 2 with code 7
            // keeps 7 and takes the default message. Mask 0 passes both values through, nulls
            // included.
            this((mask & 1) != 0 ? Integer.valueOf(-4) : code, (mask & 2) != 0 ? "no internet connexion" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        /**
         * Returns true only for another NoConnectionError with the same code and message. The
         * instanceof test is enough because the class is final, so no subclass can slip past it.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof NoConnectionError)) {
                return false;
            } else {
                NoConnectionError that = (NoConnectionError) other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
                // first value. A null code on one side and -4 on the other are therefore unequal.
                // The code is checked first, so a mismatch returns before the message is read.
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // A null field hashes as 0. The default instance gives -4 * 31 = -124 plus the
            // message's String hash, and int overflow wraps silently. Two instances that are equal
            // by code and message always produce the same value.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            // Null fields appear as the text null through string concatenation, so a null code and
            // a missing code print the same way.
            return "NoConnectionError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }
    }

    /**
     * Defaults to code -3 and message "unknown error". Construction and equality follow the same
     * chain as NoConnectionError.
     */
    public static final class UnknownError extends BillingError {
        private final Integer code;
        private final String message;

        public UnknownError() {
            // Mask 3 selects both defaults, giving code -3 and message "unknown error".
            this(null, null, 3, null);
        }

        public UnknownError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public UnknownError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Bit 1 alone with message "m" gives (-3, "m"). Bit 2 alone with code 12 gives (12,
            // "unknown error").
            this((mask & 1) != 0 ? Integer.valueOf(-3) : code, (mask & 2) != 0 ? "unknown error" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof UnknownError)) {
                return false;
            } else {
                UnknownError that = (UnknownError) other;
                // Equality covers only code and message, so an UnknownError never equals a
                // NoConnectionError even when both fields match.
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -3 * 31 = -93 plus the message hash. An instance
            // built with a null code and null message hashes to 0.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "UnknownError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }
    }

    /**
     * Has no no-argument constructor and no default code, so the code always comes from the caller
     * and may be null.
     */
    public static final class UnknownHttpError extends BillingError {
        private final Integer code;
        private final String message;

        /**
         * The only constructor that sets the fields. The masked overload below delegates here
         * after choosing the message.
         */
        public UnknownHttpError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Bit 2 of mask replaces the message with its default.
        public UnknownHttpError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Bit 1 of mask has no effect here. Mask 3 with code 418 still stores 418, alongside
            // the default message.
            this(code,  (mask & 2) != 0 ? "unknown http error, check code" : message);

        }
        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof UnknownHttpError)) {
                return false;
            } else {
                UnknownHttpError that = (UnknownHttpError) other;
                // Since the code is always caller-supplied, two instances built from different
                // status codes are unequal even when their messages match.
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // With code 500 the hash starts at 500 * 31 = 15500 before the message hash is added.
            // A null code starts at 0.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "UnknownHttpError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }
    }

    /**
     * Defaults to code -1 and message "socket timeout error".
     */
    public static final class SocketTimeoutError extends BillingError {
        private final Integer code;
        private final String message;

        public SocketTimeoutError() {
            // Mask 3 discards both nulls and yields code -1 with the default message.
            this(null, null, 3, null);
        }

        public SocketTimeoutError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public SocketTimeoutError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Example: mask 1 with message "read timed out" keeps that message and takes code -1.
            // Mask 0 with (null, null) stores two nulls.
            this((mask & 1) != 0 ? Integer.valueOf(-1) : code, (mask & 2) != 0 ? "socket timeout error" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SocketTimeoutError)) {
                return false;
            } else {
                SocketTimeoutError that = (SocketTimeoutError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -1 * 31 = -31 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "SocketTimeoutError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }
    }

    /**
     * Defaults to code 400 and message "bad request error". Its default code is the HTTP status
     * number rather than a negative code like most of the earlier classes.
     */
    public static final class BadRequestHttpError extends BillingError {
        private final Integer code;
        private final String message;

        public BadRequestHttpError() {
            // Mask 3 gives code 400 and the default message.
            this(null, null, 3, null);
        }

        public BadRequestHttpError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public BadRequestHttpError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Mask 2 with code 422 keeps 422 and defaults only the message, so the stored code of
            // this type is not necessarily 400.
            this((mask & 1) != 0 ? Integer.valueOf(400) : code, (mask & 2) != 0 ? "bad request error" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof BadRequestHttpError)) {
                return false;
            } else {
                BadRequestHttpError that = (BadRequestHttpError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to 400 * 31 = 12400 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "BadRequestHttpError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }

    /**
     * Defaults to code 401 and message "unauthorized error".
     */
    public static final class UnauthorisedHttpError extends BillingError {
        private final Integer code;
        private final String message;

        public UnauthorisedHttpError() {
            // Mask 3 gives code 401 and the default message.
            this(null, null, 3, null);
        }

        public UnauthorisedHttpError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public UnauthorisedHttpError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Example: mask 1 with message "token expired" gives (401, "token expired"). Mask 2
            // with code null gives (null, "unauthorized error").
            this((mask & 1) != 0 ? Integer.valueOf(401) : code, (mask & 2) != 0 ? "unauthorized error" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof UnauthorisedHttpError)) {
                return false;
            } else {
                UnauthorisedHttpError that = (UnauthorisedHttpError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to 401 * 31 = 12431 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "UnauthorisedHttpError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }

    /**
     * Defaults to code 402 and message "payment required error".
     */
    public static final class PaymentRequiredHttpError extends BillingError {
        private final Integer code;
        private final String message;

        public PaymentRequiredHttpError() {
            // Mask 3 gives code 402 and the default message.
            this(null, null, 3, null);
        }

        public PaymentRequiredHttpError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public PaymentRequiredHttpError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Mask 1 with a custom message keeps the message and sets 402. Mask 0 stores both
            // arguments unchanged.
            this((mask & 1) != 0 ? Integer.valueOf(402) : code, (mask & 2) != 0 ? "payment required error" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PaymentRequiredHttpError)) {
                return false;
            } else {
                PaymentRequiredHttpError that = (PaymentRequiredHttpError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to 402 * 31 = 12462 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "PaymentRequiredHttpError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }

    /**
     * Defaults to code 403 and message "forbidden error".
     */
    public static final class ForbiddenHttpError extends BillingError {
        private final Integer code;
        private final String message;

        public ForbiddenHttpError() {
            // Mask 3 gives code 403 and the default message.
            this(null, null, 3, null);
        }

        public ForbiddenHttpError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public ForbiddenHttpError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Mask 2 with code 403 and any message gives the same fields as the no-argument
            // constructor, so the two instances are equal.
            this((mask & 1) != 0 ? Integer.valueOf(403) : code, (mask & 2) != 0 ? "forbidden error" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ForbiddenHttpError)) {
                return false;
            } else {
                ForbiddenHttpError that = (ForbiddenHttpError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to 403 * 31 = 12493 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "ForbiddenHttpError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }

    /**
     * Defaults to code 404 and message "not found error".
     */
    public static final class NotFoundHttpError extends BillingError {
        private final Integer code;
        private final String message;

        public NotFoundHttpError() {
            // Mask 3 gives code 404 and the default message.
            this(null, null, 3, null);
        }

        public NotFoundHttpError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public NotFoundHttpError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Example: mask 1 with message "no such product" gives (404, "no such product").
            this((mask & 1) != 0 ? Integer.valueOf(404) : code, (mask & 2) != 0 ? "not found error" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof NotFoundHttpError)) {
                return false;
            } else {
                NotFoundHttpError that = (NotFoundHttpError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to 404 * 31 = 12524 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "NotFoundHttpError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }

    /**
     * Defaults to code 408 and message "server timeout error". It is a separate type from
     * SocketTimeoutError, whose default code is -1, so code checks for either timeout must name
     * the right value.
     */
    public static final class TimeoutHttpError extends BillingError {
        private final Integer code;
        private final String message;

        public TimeoutHttpError() {
            // Mask 3 gives code 408 and the default message.
            this(null, null, 3, null);
        }

        public TimeoutHttpError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public TimeoutHttpError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Mask 2 with code 504 keeps 504 and takes "server timeout error" as the message.
            this((mask & 1) != 0 ? Integer.valueOf(408) : code, (mask & 2) != 0 ? "server timeout error" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof TimeoutHttpError)) {
                return false;
            } else {
                TimeoutHttpError that = (TimeoutHttpError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to 408 * 31 = 12648 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "TimeoutHttpError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }

    /**
     * Defaults to code 2 and message "JNI parser error". Its default code is a small positive
     * number, unlike the negative defaults of most types here.
     */
    public static final class JniParserError extends BillingError {
        private final Integer code;
        private final String message;

        public JniParserError() {
            // Mask 3 gives code 2 and the default message.
            this(null, null, 3, null);
        }

        public JniParserError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public JniParserError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Example: mask 1 with message "bad token" gives (2, "bad token").
            this((mask & 1) != 0 ? Integer.valueOf(2) : code, (mask & 2) != 0 ? "JNI parser error" : message);
        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof JniParserError)) {
                return false;
            } else {
                JniParserError that = (JniParserError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to 2 * 31 = 62 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "JniParserError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }

    /**
     * Defaults to code -5 and message "Missing offline language package".
     */
    public static final class MissingOfflineLanguagePackages extends BillingError {
        private final Integer code;
        private final String message;

        public MissingOfflineLanguagePackages() {
            // Mask 3 gives code -5 and the default message.
            this(null, null, 3, null);
        }

        public MissingOfflineLanguagePackages(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public MissingOfflineLanguagePackages(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Mask 2 with code -5 produces an instance equal to the default one, since equality
            // compares only code and message.
            this((mask & 1) != 0 ? Integer.valueOf(-5) : code, (mask & 2) != 0 ? "Missing offline language package" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof MissingOfflineLanguagePackages)) {
                return false;
            } else {
                MissingOfflineLanguagePackages that = (MissingOfflineLanguagePackages) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -5 * 31 = -155 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "MissingOfflineLanguagePackages(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }


    /**
     * Defaults to code -6 and message "Unavailable language package". It also carries an optional
     * id and a required name, and all four fields take part in equals, hashCode and toString.
     */
    public static final class UnavailableOfflineLanguagePackages extends BillingError {
        private final Integer code;
        private final String message;
        /**
         * Has no getter, so outside code sees it only through equals, hashCode and toString.
         */
        private final Integer id;
        /**
         * Never null, because the four-argument constructor rejects null before storing anything.
         */
        private final String name;

        public UnavailableOfflineLanguagePackages() {
            // Mask 15 sets all four bits: code -6, the default message, a null id, and a non-null
            // default name that lets the null check in the four-argument constructor pass.
            this(null, null, null, null, 15, null);
        }

        public UnavailableOfflineLanguagePackages(Integer code, String message, Integer id, String name) {
            super(null);
            // Throws if name is null, before any field is assigned. A caller that has no name must
            // go through the masked constructor with bit 8 set.
            Intrinsics.checkNotNullParameter(name, "name");
            this.code = code;
            this.message = message;
            this.id = id;
            this.name = name;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public UnavailableOfflineLanguagePackages(Integer code, String message, Integer id, String name, int mask, DefaultConstructorMarker constructorMarker) {
            // Bits work independently. For example, mask 5 replaces code and id but keeps the
            // caller's message and name. Bit 4 stores null for id, which is the same as passing a
            // null id with the bit clear.
            this(      (mask & 1) != 0 ? Integer.valueOf(-6) : code,(mask & 2) != 0 ? "Unavailable language package" : message,  (mask & 4) != 0 ? null : id, (mask & 8) != 0 ? "" : name);
        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }

        /**
         * Non-null by the constructor check, so callers need no null test.
         */
        public final String getName() {
            return this.name;
        }

        /**
         * Compares code, message, id and name in that order, returning at the first mismatch. Two
         * errors that differ only by id are unequal.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof UnavailableOfflineLanguagePackages)) {
                return false;
            } else {
                UnavailableOfflineLanguagePackages that = (UnavailableOfflineLanguagePackages) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else if (!Intrinsics.areEqual(this.getMessage(), that.getMessage())) {
                    return false;
                } else if (!Intrinsics.areEqual(this.id, that.id)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.name, that.name);
                }
            }
        }

        public int hashCode() {
            // Starts like the other classes, with code hash * 31 + message hash, then folds in
            // each further field as hash * 31 + field hash.
            int hashCode = (this.getCode() == null ? 0 : this.getCode().hashCode()) * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
            hashCode *= 31;
            // Adds the unboxed id directly, since an Integer's hash is its int value, and a null
            // id adds 0. Example: code -6, message hash m and id 7 give ((-186 + m) * 31 + 7) * 31
            // + name hash.
            hashCode += (this.id == null ? 0 : id);
            hashCode *= 31;
            // Needs no null check because the constructor guarantees name is non-null.
            hashCode += this.name.hashCode();
            return hashCode;
        }

        public String toString() {
            // Prints id and name after code and message, so a null id shows as the text null.
            return "UnavailableOfflineLanguagePackages(code=" + this.getCode() + ", message=" + this.getMessage() + ", id=" + this.id + ", name=" + this.name + ")";
        }

    }


    /**
     * Defaults to code -7 and message "unauthorized user". It also carries a boolean flag and an
     * optional callback with no arguments that returns Unit.
     */
    public static final class UserUnauthenticatedError extends BillingError {
        private final Integer code;
        private final String message;

        /**
         * With the plain constructor the flag is taken as given. Through the masked constructor,
         * bit 4 forces it to true.
         */
        private final boolean requiresCustomLoginAlert;
        /**
         * Nullable, and it is null by default. This class only stores, compares and prints it; it
         * never calls it.
         */
        private final Function0<Unit> loginAlert;

        public UserUnauthenticatedError() {
            // Mask 15 gives code -7, message "unauthorized user", flag true and no callback.
            this(null, null, false, null, 15, null);
        }

        public UserUnauthenticatedError(Integer code, String message, boolean requiresCustomLoginAlert, Function0<Unit> loginAlert) {
            super(null);
            this.code = code;
            this.message = message;
            // No argument is checked for null here, so the callback may be absent even when the
            // flag is true.
            this.requiresCustomLoginAlert = requiresCustomLoginAlert;
            this.loginAlert = loginAlert;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public UserUnauthenticatedError(Integer code, String message, boolean requiresCustomLoginAlert, Function0 loginAlert, int mask, DefaultConstructorMarker constructorMarker) {
            // Example: mask 8 with flag false keeps false and drops any callback. Mask 4 with flag
            // false stores true, because bit 4 cannot yield false.
            this((mask & 1) != 0 ? Integer.valueOf(-7) : code, (mask & 2) != 0 ? "unauthorized user" : message,  (mask & 4) != 0 ? true : requiresCustomLoginAlert,  (mask & 8) != 0 ? null : loginAlert);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }
        public final Function0<Unit> getLoginAlert() {
            // Callers must handle null, which is the value every default-built instance has.
            return this.loginAlert;
        }

        /**
         * True for every no-argument instance, because mask 15 includes bit 4.
         */
        public final boolean getRequiresCustomLoginAlert() {
            return this.requiresCustomLoginAlert;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof UserUnauthenticatedError)) {
                return false;
            } else {
                UserUnauthenticatedError that = (UserUnauthenticatedError) other;
                // Compares code, message and flag, then the callback with Intrinsics.areEqual. Two
                // errors holding distinct callback objects are unequal unless the callback's own
                // equals says otherwise.
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else if (!Intrinsics.areEqual(this.getMessage(), that.getMessage())) {
                    return false;
                } else if (this.requiresCustomLoginAlert != that.requiresCustomLoginAlert) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.loginAlert, that.loginAlert);
                }
            }
        }

        public int hashCode() {
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            int result = (codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode())) * 31;
            boolean requiresAlert = this.requiresCustomLoginAlert;
            // The flag contributes 1 for true and 0 for false, so the same hash arises whichever
            // way the flag was set.
            byte alertHash = 0;
            if (requiresAlert) {
                alertHash = 1;
            }

            // Default instance: (-7 * 31 + m) * 31 gives -6727 + 31m for message hash m, plus 1
            // for the true flag, times 31, plus 0 for the null callback.
            result = (result + alertHash) * 31;
            Function0 alert = this.loginAlert;
            return result + (alert == null ? 0 : alert.hashCode());
        }

        public String toString() {
            // Prints the callback under the label f rather than loginAlert.
            return "UserUnauthenticatedError(code=" + this.getCode() + ", message=" + this.getMessage() + ", requiresCustomLoginAlert=" + this.requiresCustomLoginAlert + ", f=" + this.loginAlert + ")";
        }

    }

    /**
     * Defaults to code -8 and message "please try again later error".
     */
    public static final class PleaseTryAgainLaterError extends BillingError {
        private final Integer code;
        private final String message;

        public PleaseTryAgainLaterError() {
            // Mask 3 gives code -8 and the default message.
            this(null, null, 3, null);
        }

        public PleaseTryAgainLaterError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public PleaseTryAgainLaterError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Example: mask 1 with message "retry in a minute" gives (-8, "retry in a minute").
            this((mask & 1) != 0 ? Integer.valueOf(-8) : code, (mask & 2) != 0 ? "please try again later error" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PleaseTryAgainLaterError)) {
                return false;
            } else {
                PleaseTryAgainLaterError that = (PleaseTryAgainLaterError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -8 * 31 = -248 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "PleaseTryAgainLaterError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }

    /**
     * Defaults to code -9 and message "already owned". Unlike every other class here it stores the
     * code as a primitive int, so getCode never returns null.
     */
    public static final class ProductAlreadyOwnedError extends BillingError {
        /**
         * Primitive, so the plain constructor cannot receive null. A null Integer passed to it
         * would fail while unboxing at the call site.
         */
        private final int code;
        private final String message;

        public ProductAlreadyOwnedError() {
            // The 0 is discarded because mask 3 sets bit 1, so the instance ends up with code -9
            // and the default message.
            this(0, null, 3, null);
        }

        public ProductAlreadyOwnedError(int code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public ProductAlreadyOwnedError(int code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Works in int throughout. Mask 2 with code 5 stores 5 and the default message.
            this((mask & 1) != 0 ? -9 : code, (mask & 2) != 0 ? "already owned" : message);

        }

        @Override
        public Integer getCode() {
            // Boxes the stored int on each call, which satisfies the Integer return type of the
            // base accessor.
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ProductAlreadyOwnedError)) {
                return false;
            } else {
                ProductAlreadyOwnedError that = (ProductAlreadyOwnedError) other;
                // Compares unboxed ints directly. No null case exists for the code, so only the
                // message goes through Intrinsics.areEqual.
                if (this.getCode().intValue() != that.getCode().intValue()) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The code part never falls back to 0. The default instance hashes to -9 * 31 = -279
            // plus the message hash.
            return  this.getCode().hashCode() * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "ProductAlreadyOwnedError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }

    /**
     * Defaults to code -10 and message "Invalid timestamp".
     */
    public static final class InvalidTimestampError extends BillingError {
        private final Integer code;
        private final String message;

        public InvalidTimestampError() {
            // Mask 3 gives code -10 and the default message.
            this(null, null, 3, null);
        }

        public InvalidTimestampError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public InvalidTimestampError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Example: mask 2 with code -10 gives an instance equal to the default one, since only
            // code and message are compared.
            this((mask & 1) != 0 ? Integer.valueOf(-10) : code, (mask & 2) != 0 ? "Invalid timestamp" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof InvalidTimestampError)) {
                return false;
            } else {
                InvalidTimestampError that = (InvalidTimestampError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -10 * 31 = -310 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "InvalidTimestampError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }

    /**
     * Defaults to code -11 and message "Missing body parameters".
     */
    public static final class MissingBodyParametersError extends BillingError {
        private final Integer code;
        private final String message;


        public MissingBodyParametersError() {
            // Mask 3 gives code -11 and the default message.
            this(null, null, 3, null);
        }

        public MissingBodyParametersError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public MissingBodyParametersError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Mask 1 with message "token missing" gives (-11, "token missing"). Mask 0 stores both
            // arguments unchanged.
            this((mask & 1) != 0 ? Integer.valueOf(-11) : code, (mask & 2) != 0 ? "Missing body parameters" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof MissingBodyParametersError)) {
                return false;
            } else {
                MissingBodyParametersError that = (MissingBodyParametersError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -11 * 31 = -341 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "MissingBodyParametersError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }

    /**
     * Defaults to code -12 and message "Signature not provided".
     */
    public static final class SignatureNotProvidedError extends BillingError {
        private final Integer code;
        private final String message;

        public SignatureNotProvidedError() {
            // Mask 3 gives code -12 and the default message.
            this(null, null, 3, null);
        }

        public SignatureNotProvidedError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public SignatureNotProvidedError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Example: mask 2 with code null stores a null code next to the default message.
            this((mask & 1) != 0 ? Integer.valueOf(-12) : code, (mask & 2) != 0 ? "Signature not provided" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SignatureNotProvidedError)) {
                return false;
            } else {
                SignatureNotProvidedError that = (SignatureNotProvidedError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -12 * 31 = -372 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "SignatureNotProvidedError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }

    /**
     * Defaults to code -13 and message "wrong method".
     */
    public static final class WrongMethodError extends BillingError {
        private final Integer code;
        private final String message;

        public WrongMethodError() {
            // Mask 3 gives code -13 and the default message.
            this(null, null, 3, null);
        }

        public WrongMethodError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }


        // Each set bit in mask replaces the matching argument with its default.
        public WrongMethodError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Mask 1 with message "GET not allowed" gives (-13, "GET not allowed").
            this((mask & 1) != 0 ? Integer.valueOf(-13) : code, (mask & 2) != 0 ? "wrong method" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof WrongMethodError)) {
                return false;
            } else {
                WrongMethodError that = (WrongMethodError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -13 * 31 = -403 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "WrongMethodError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }

    /**
     * Defaults to code -14 and message "Exception getting receipt from json".
     */
    public static final class ExceptionGettingReceiptFromJsonError extends BillingError {
        private final Integer code;
        private final String message;

        public ExceptionGettingReceiptFromJsonError() {
            // Mask 3 gives code -14 and the default message.
            this(null, null, 3, null);
        }

        public ExceptionGettingReceiptFromJsonError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public ExceptionGettingReceiptFromJsonError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Mask 2 with code 0 keeps 0 and takes the default message, so a zero code is stored
            // as given.
            this((mask & 1) != 0 ? Integer.valueOf(-14) : code, (mask & 2) != 0 ? "Exception getting receipt from json" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ExceptionGettingReceiptFromJsonError)) {
                return false;
            } else {
                ExceptionGettingReceiptFromJsonError that = (ExceptionGettingReceiptFromJsonError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -14 * 31 = -434 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "ExceptionGettingReceiptFromJsonError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }

    /**
     * Defaults to code -15 and message "Failure to validate receipt through the purchase token".
     */
    public static final class FailureToValidateReceiptError extends BillingError {
        private final Integer code;
        private final String message;

        public FailureToValidateReceiptError() {
            // Mask 3 gives code -15 and the default message.
            this(null, null, 3, null);
        }

        public FailureToValidateReceiptError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public FailureToValidateReceiptError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Example: mask 1 with message "token rejected" gives (-15, "token rejected").
            this((mask & 1) != 0 ? Integer.valueOf(-15) : code, (mask & 2) != 0 ? "Failure to validate receipt through the purchase token" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof FailureToValidateReceiptError)) {
                return false;
            } else {
                FailureToValidateReceiptError that = (FailureToValidateReceiptError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -15 * 31 = -465 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            // Prints under the label FailureToValidateReceiptFromPurchaseTokenError, which is not
            // the class's simple name, so output for this type is found by that label.
            return "FailureToValidateReceiptFromPurchaseTokenError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }

    /**
     * Defaults to code -16 and message "Signin error".
     */
    public static final class SignInError extends BillingError {
        private final Integer code;
        private final String message;

        public SignInError() {
            // Mask 3 gives code -16 and the default message.
            this(null, null, 3, null);
        }

        public SignInError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public SignInError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Mask 1 with message "cancelled" gives (-16, "cancelled"). Mask 0 with nulls stores
            // nulls.
            this((mask & 1) != 0 ? Integer.valueOf(-16) : code, (mask & 2) != 0 ? "Signin error" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SignInError)) {
                return false;
            } else {
                SignInError that = (SignInError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -16 * 31 = -496 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "SignInError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }

    /**
     * Defaults to code -17 and a message about a purchase that was validated but not acknowledged.
     */
    public static final class ValidatedButFailedToAcknowledgeError extends BillingError {
        private final Integer code;
        private final String message;

        public ValidatedButFailedToAcknowledgeError() {
            // Mask 3 gives code -17 and the default message.
            this(null, null, 3, null);
        }

        public ValidatedButFailedToAcknowledgeError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public ValidatedButFailedToAcknowledgeError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Mask 2 with code -17 yields an instance equal to the default one.
            this((mask & 1) != 0 ? Integer.valueOf(-17) : code, (mask & 2) != 0 ? "Validated but failed to acknoledge purchase" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ValidatedButFailedToAcknowledgeError)) {
                return false;
            } else {
                ValidatedButFailedToAcknowledgeError that = (ValidatedButFailedToAcknowledgeError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -17 * 31 = -527 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "ValidatedButFailedToAcknowledgeError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }

    /**
     * Defaults to code -18 and a message saying no registered user matches the account id.
     */
    public static final class CannotFindUserForObfuscatedExternalAccountIdError extends BillingError {
        private final Integer code;
        private final String message;

        public CannotFindUserForObfuscatedExternalAccountIdError() {
            // Mask 3 gives code -18 and the default message.
            this(null, null, 3, null);
        }

        public CannotFindUserForObfuscatedExternalAccountIdError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public CannotFindUserForObfuscatedExternalAccountIdError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Example: mask 1 with message "id not found" gives (-18, "id not found").
            this((mask & 1) != 0 ? Integer.valueOf(-18) : code, (mask & 2) != 0 ? "Fatal: Cannot find registered user for obfuscatedExternalAccountId" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CannotFindUserForObfuscatedExternalAccountIdError)) {
                return false;
            } else {
                CannotFindUserForObfuscatedExternalAccountIdError that = (CannotFindUserForObfuscatedExternalAccountIdError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -18 * 31 = -558 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "CannotFindUserForObfuscatedExternalAccountId(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }

    /**
     * Defaults to code -19 and message "Error saving purchase".
     */
    public static final class SavingPurchaseError extends BillingError {
        private final Integer code;
        private final String message;

        public SavingPurchaseError() {
            // Mask 3 gives code -19 and the default message.
            this(null, null, 3, null);
        }

        public SavingPurchaseError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public SavingPurchaseError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Mask 2 with code 500 stores 500 and the default message.
            this((mask & 1) != 0 ? Integer.valueOf(-19) : code, (mask & 2) != 0 ? "Error saving purchase" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SavingPurchaseError)) {
                return false;
            } else {
                SavingPurchaseError that = (SavingPurchaseError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -19 * 31 = -589 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "SavingPurchaseError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }

    public static final class ExceptionGettingObfuscatedUserIdError extends BillingError {
        private final Integer code;
        private final String message;

        public ExceptionGettingObfuscatedUserIdError() {
            // Mask 3 gives code -20 and the default message.
            this(null, null, 3, null);
        }

        public ExceptionGettingObfuscatedUserIdError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public ExceptionGettingObfuscatedUserIdError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Example: mask 1 with message "lookup failed" gives (-20, "lookup failed").
            this((mask & 1) != 0 ? Integer.valueOf(-20) : code, (mask & 2) != 0 ? "Exception getting obfuscated_user_id" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ExceptionGettingObfuscatedUserIdError)) {
                return false;
            } else {
                ExceptionGettingObfuscatedUserIdError that = (ExceptionGettingObfuscatedUserIdError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -20 * 31 = -620 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "ExceptionGettingObfuscatedUserIdError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }

    public static final class NoSuchUserForObfuscatedUserIdError extends BillingError {
        private final Integer code;
        private final String message;

        public NoSuchUserForObfuscatedUserIdError() {
            // Mask 3 gives code -21 and the default message.
            this(null, null, 3, null);
        }

        public NoSuchUserForObfuscatedUserIdError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public NoSuchUserForObfuscatedUserIdError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Mask 2 with code -21 produces an instance equal to the default one.
            this((mask & 1) != 0 ? Integer.valueOf(-21) : code, (mask & 2) != 0 ? "No such user for obfuscated_user_id" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof NoSuchUserForObfuscatedUserIdError)) {
                return false;
            } else {
                NoSuchUserForObfuscatedUserIdError that = (NoSuchUserForObfuscatedUserIdError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -21 * 31 = -651 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "NoSuchUserForObfuscatedUserIdError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }

    public static final class CanNotGetPurchasesForObfuscatedUserIdError extends BillingError {
        private final Integer code;
        private final String message;

        public CanNotGetPurchasesForObfuscatedUserIdError() {
            // Mask 3 gives code -22 and the default message.
            this(null, null, 3, null);
        }

        public CanNotGetPurchasesForObfuscatedUserIdError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public CanNotGetPurchasesForObfuscatedUserIdError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Mask 1 with message "timeout" gives (-22, "timeout"). Mask 0 stores both arguments
            // unchanged.
            this((mask & 1) != 0 ? Integer.valueOf(-22) : code, (mask & 2) != 0 ? "Cant get purchases for user with obfuscated_user_id" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CanNotGetPurchasesForObfuscatedUserIdError)) {
                return false;
            } else {
                CanNotGetPurchasesForObfuscatedUserIdError that = (CanNotGetPurchasesForObfuscatedUserIdError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -22 * 31 = -682 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "CanNotGetPurchasesForObfuscatedUserIdError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }

    /**
     * Defaults to code -23 and a message saying no active promotions or purchases were received.
     */
    public static final class NoEntitlementsReceivedError extends BillingError {
        private final Integer code;
        private final String message;

        public NoEntitlementsReceivedError() {
            // Mask 3 gives code -23 and the default message.
            this(null, null, 3, null);
        }

        public NoEntitlementsReceivedError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public NoEntitlementsReceivedError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Example: mask 2 with code null gives a null code next to the default message.
            this((mask & 1) != 0 ? Integer.valueOf(-23) : code, (mask & 2) != 0 ? "no active promotions or purchases received from server or google" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof NoEntitlementsReceivedError)) {
                return false;
            } else {
                NoEntitlementsReceivedError that = (NoEntitlementsReceivedError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -23 * 31 = -713 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            // Prints under the label NoEntitlementsReceived, without the Error suffix of the class
            // name.
            return "NoEntitlementsReceived(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }

    /**
     * Defaults to code -25 and message "purchase canceled by user".
     */
    public static final class PurchaseCanceledError extends BillingError {
        private final Integer code;
        private final String message;

        public PurchaseCanceledError() {
            // Mask 3 gives code -25 and the default message.
            this(null, null, 3, null);
        }

        public PurchaseCanceledError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public PurchaseCanceledError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Mask 1 with message "back pressed" gives (-25, "back pressed").
            this((mask & 1) != 0 ? Integer.valueOf(-25) : code, (mask & 2) != 0 ? "purchase canceled by user" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PurchaseCanceledError)) {
                return false;
            } else {
                PurchaseCanceledError that = (PurchaseCanceledError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -25 * 31 = -775 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "PurchaseCanceledError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }


    /**
     * Defaults to code -23 and message "no free attempts left".
     */
    public static final class NoFreeAttemptsLeftError extends BillingError {
        private final Integer code;
        private final String message;

        public NoFreeAttemptsLeftError() {
            // Mask 3 gives code -23 and the default message.
            this(null, null, 3, null);
        }

        public NoFreeAttemptsLeftError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public NoFreeAttemptsLeftError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Example: mask 2 with code 0 keeps 0 and takes the default message.
            this((mask & 1) != 0 ? Integer.valueOf(-23) : code, (mask & 2) != 0 ? "no free attempts left" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof NoFreeAttemptsLeftError)) {
                return false;
            } else {
                // The type check runs before the fields are compared, so an instance of another
                // class with code -23 and the same message is still unequal.
                NoFreeAttemptsLeftError that = (NoFreeAttemptsLeftError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -23 * 31 = -713 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "NoFreeAttemptsLeftError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }


    /**
     * Defaults to code -26 and message "empty ocr text result".
     */
    public static final class EmptyOcrTextResultError extends BillingError {
        private final Integer code;
        private final String message;

        public EmptyOcrTextResultError() {
            // Mask 3 gives code -26 and the default message.
            this(null, null, 3, null);
        }

        public EmptyOcrTextResultError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public EmptyOcrTextResultError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Mask 1 with message "blank page" gives (-26, "blank page").
            this((mask & 1) != 0 ? Integer.valueOf(-26) : code, (mask & 2) != 0 ? "empty ocr text result" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof EmptyOcrTextResultError)) {
                return false;
            } else {
                EmptyOcrTextResultError that = (EmptyOcrTextResultError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -26 * 31 = -806 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "EmptyOcrTextResultError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }


    /**
     * Defaults to code -44 and message "No back camera error".
     */
    public static final class NoBackCameraError extends BillingError {
        private final Integer code;
        private final String message;

        public NoBackCameraError() {
            // Mask 3 gives code -44 and the default message.
            this(null, null, 3, null);
        }

        public NoBackCameraError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public NoBackCameraError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Example: mask 2 with code -44 produces an instance equal to the default one.
            this((mask & 1) != 0 ? Integer.valueOf(-44) : code, (mask & 2) != 0 ? "No back camera error" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof NoBackCameraError)) {
                return false;
            } else {
                NoBackCameraError that = (NoBackCameraError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -44 * 31 = -1364 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "NoBackCameraError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }


    /**
     * Defaults to code -43 and message "Camera initialization failed".
     */
    public static final class CameraInitializationFailedError extends BillingError {
        private final Integer code;
        private final String message;

        public CameraInitializationFailedError() {
            // Mask 3 gives code -43 and the default message.
            this(null, null, 3, null);
        }

        public CameraInitializationFailedError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public CameraInitializationFailedError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Mask 1 with message "provider unavailable" gives (-43, "provider unavailable").
            this((mask & 1) != 0 ? Integer.valueOf(-43) : code, (mask & 2) != 0 ? "Camera initialization failed" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CameraInitializationFailedError)) {
                return false;
            } else {
                CameraInitializationFailedError that = (CameraInitializationFailedError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -43 * 31 = -1333 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "CameraInitializationFailedError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }


    /**
     * Defaults to code -45 and message "Use case binding failed".
     */
    public static final class CameraUseCaseBindingFailedError extends BillingError {
        private final Integer code;
        private final String message;

        public CameraUseCaseBindingFailedError() {
            // Mask 3 gives code -45 and the default message.
            this(null, null, 3, null);
        }

        public CameraUseCaseBindingFailedError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public CameraUseCaseBindingFailedError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Mask 0 with (null, "x") stores a null code and "x", because no bit is set.
            this((mask & 1) != 0 ? Integer.valueOf(-45) : code, (mask & 2) != 0 ? "Use case binding failed" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CameraUseCaseBindingFailedError)) {
                return false;
            } else {
                CameraUseCaseBindingFailedError that = (CameraUseCaseBindingFailedError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -45 * 31 = -1395 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "CameraUseCaseBindingFailedError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }


    /**
     * Defaults to code -46 and message "Lifecycle owner is null".
     */
    public static final class CameraLifecycleNullError extends BillingError {
        private final Integer code;
        private final String message;

        public CameraLifecycleNullError() {
            // Mask 3 gives code -46 and the default message.
            this(null, null, 3, null);
        }

        public CameraLifecycleNullError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public CameraLifecycleNullError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Example: mask 1 with message "owner gone" gives (-46, "owner gone").
            this((mask & 1) != 0 ? Integer.valueOf(-46) : code, (mask & 2) != 0 ? "Lifecycle owner is null" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CameraLifecycleNullError)) {
                return false;
            } else {
                CameraLifecycleNullError that = (CameraLifecycleNullError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -46 * 31 = -1426 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "CameraLifecycleNullError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }


    /**
     * Defaults to code -47 and message "Image Capture Not Initialized".
     */
    public static final class ImageCaptureNotInitializedError extends BillingError {
        private final Integer code;
        private final String message;

        public ImageCaptureNotInitializedError() {
            // Mask 3 gives code -47 and the default message.
            this(null, null, 3, null);
        }

        public ImageCaptureNotInitializedError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public ImageCaptureNotInitializedError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Mask 2 with code 1 keeps 1 and takes the default message.
            this((mask & 1) != 0 ? Integer.valueOf(-47) : code, (mask & 2) != 0 ? "Image Capture Not Initialized" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ImageCaptureNotInitializedError)) {
                return false;
            } else {
                ImageCaptureNotInitializedError that = (ImageCaptureNotInitializedError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -47 * 31 = -1457 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "ImageCaptureNotInitializedError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }


    /**
     * Defaults to code -75 and a message saying the request failed because the camera is closed.
     */
    public static final class CameraClosedError extends BillingError {
        private final Integer code;
        private final String message;

        public CameraClosedError() {
            // Mask 3 gives code -75 and the default message.
            this(null, null, 3, null);
        }

        public CameraClosedError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public CameraClosedError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Mask 1 with message "closed" gives (-75, "closed").
            this((mask & 1) != 0 ? Integer.valueOf(-75) : code, (mask & 2) != 0 ? "An error indicating the request cannot be done due to camera is closed." : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CameraClosedError)) {
                return false;
            } else {
                CameraClosedError that = (CameraClosedError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -75 * 31 = -2325 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "CameraClosedError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }


    /**
     * Defaults to code -76 and a message saying a capture request failed.
     */
    public static final class CaptureFailedError extends BillingError {
        private final Integer code;
        private final String message;

        public CaptureFailedError() {
            // Mask 3 gives code -76 and the default message.
            this(null, null, 3, null);
        }

        public CaptureFailedError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public CaptureFailedError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Example: mask 2 with code -76 produces an instance equal to the default one.
            this((mask & 1) != 0 ? Integer.valueOf(-76) : code, (mask & 2) != 0 ? "An error reported by camera framework indicating the capture request is failed." : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CaptureFailedError)) {
                return false;
            } else {
                CaptureFailedError that = (CaptureFailedError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -76 * 31 = -2356 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "CaptureFailedError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }


    /**
     * Defaults to code -77 and a message about failing to read or write a file.
     */
    public static final class FileIOError extends BillingError {
        private final Integer code;
        private final String message;

        public FileIOError() {
            // Mask 3 gives code -77 and the default message.
            this(null, null, 3, null);
        }

        public FileIOError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public FileIOError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Mask 1 with message "disk full" gives (-77, "disk full").
            this((mask & 1) != 0 ? Integer.valueOf(-77) : code, (mask & 2) != 0 ? "An error occurred while attempting to read or write a file, such as when saving an image to a File." : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof FileIOError)) {
                return false;
            } else {
                FileIOError that = (FileIOError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -77 * 31 = -2387 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "FileIOError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }


    /**
     * Defaults to code -78 and a message saying the image capture is not bound to a valid camera.
     */
    public static final class InvalidCameraError extends BillingError {
        private final Integer code;
        private final String message;

        public InvalidCameraError() {
            // Mask 3 gives code -78 and the default message.
            this(null, null, 3, null);
        }

        public InvalidCameraError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public InvalidCameraError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Mask 0 stores both arguments unchanged, nulls included.
            this((mask & 1) != 0 ? Integer.valueOf(-78) : code, (mask & 2) != 0 ? "An error indicating this ImageCapture is not bound to a valid camera." : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof InvalidCameraError)) {
                return false;
            } else {
                InvalidCameraError that = (InvalidCameraError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -78 * 31 = -2418 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "InvalidCameraError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }


    /**
     * Defaults to code -79 and message "An unknown error occurred". It is a separate type from
     * UnknownError, whose default code is -3.
     */
    public static final class ImageCaptureUnknownError extends BillingError {
        private final Integer code;
        private final String message;

        public ImageCaptureUnknownError() {
            // Mask 3 gives code -79 and the default message.
            this(null, null, 3, null);
        }

        public ImageCaptureUnknownError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public ImageCaptureUnknownError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Example: mask 1 with message "driver error" gives (-79, "driver error").
            this((mask & 1) != 0 ? Integer.valueOf(-79) : code, (mask & 2) != 0 ? "An unknown error occurred" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ImageCaptureUnknownError)) {
                return false;
            } else {
                ImageCaptureUnknownError that = (ImageCaptureUnknownError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -79 * 31 = -2449 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "ImageCaptureUnknownError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }


    /**
     * Defaults to code -984 and message "Abstract method". Inside BillingError and its nested
     * classes, the simple name AbstractMethodError resolves to this class, not to
     * java.lang.AbstractMethodError, so the language type must be written fully qualified there.
     */
    public static final class AbstractMethodError extends BillingError {
        private final Integer code;
        private final String message;

        public AbstractMethodError() {
            // Mask 3 gives code -984 and the default message.
            this(null, null, 3, null);
        }

        public AbstractMethodError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public AbstractMethodError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Mask 2 with code -984 produces an instance equal to the default one.
            this((mask & 1) != 0 ? Integer.valueOf(-984) : code, (mask & 2) != 0 ? "Abstract method" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AbstractMethodError)) {
                return false;
            } else {
                AbstractMethodError that = (AbstractMethodError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -984 * 31 = -30504 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "AbstractMethodError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }


    /**
     * Defaults to code -80 and message "google billing client not initialized".
     */
    public static final class GoogleBillingClientNotInitializedError extends BillingError {
        private final Integer code;
        private final String message;

        public GoogleBillingClientNotInitializedError() {
            // Mask 3 gives code -80 and the default message.
            this(null, null, 3, null);
        }

        public GoogleBillingClientNotInitializedError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public GoogleBillingClientNotInitializedError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Mask 1 with message "not connected" gives (-80, "not connected").
            this((mask & 1) != 0 ? Integer.valueOf(-80) : code, (mask & 2) != 0 ? "google billing client not initialized" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof GoogleBillingClientNotInitializedError)) {
                return false;
            } else {
                GoogleBillingClientNotInitializedError that = (GoogleBillingClientNotInitializedError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -80 * 31 = -2480 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            // Prints under the label GoogleBillingClientNotInitialized, without the Error suffix
            // of the class name.
            return "GoogleBillingClientNotInitialized(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }


    /**
     * Defaults to code -83 and message "Uri is null".
     */
    public static final class NoUriError extends BillingError {
        private final Integer code;
        private final String message;

        public NoUriError() {
            // Mask 3 gives code -83 and the default message.
            this(null, null, 3, null);
        }

        public NoUriError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        // Each set bit in mask replaces the matching argument with its default.
        public NoUriError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Example: mask 2 with code 0 keeps 0 and takes the default message.
            this((mask & 1) != 0 ? Integer.valueOf(-83) : code, (mask & 2) != 0 ? "Uri is null" : message);

        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof NoUriError)) {
                return false;
            } else {
                NoUriError that = (NoUriError) other;
                if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getMessage(), that.getMessage());
                }
            }
        }

        public int hashCode() {
            // The default instance hashes to -83 * 31 = -2573 plus the message hash.
            int codeHash = this.getCode() == null ? 0 : this.getCode().hashCode();
            return codeHash * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        }

        public String toString() {
            return "NoUriError(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
        }

    }


    // Backend response codes that ErrorMapper maps to their own types (written from ErrorMapper,
    // its only caller): each keeps the backend's code (its default) and message.

    public static final class ResponseCode1Error extends BillingError {
        /**
         * This class has only the masked constructor, so every caller passes a mask and a marker.
         * Without equals or hashCode overrides, two instances are equal only when they are the
         * same object.
         */
        private final Integer code;
        private final String message;

        /**
         * Assigns the fields itself instead of delegating, because no two-argument constructor
         * exists.
         */
        public ResponseCode1Error(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            super(null);
            // Only bit 1 matters. Mask 1 with code 99 stores 1, while mask 0 stores 99 or null as
            // given. The message is never defaulted, so bit 2 changes nothing.
            this.code = (mask & 1) != 0 ? Integer.valueOf(1) : code;
            this.message = message;
        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }

        /**
         * Reads the fields directly and does not go through the getters, which return the same
         * values.
         */
        @Override
        public String toString() {
            return "ResponseCode1Error(code=" + this.code + ", message=" + this.message + ")";
        }
    }

    /**
     * Same shape as ResponseCode1Error, with default code 3.
     */
    public static final class ResponseCode3Error extends BillingError {
        private final Integer code;
        private final String message;

        public ResponseCode3Error(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            super(null);
            // Mask 1 stores 3 whatever code is passed. Mask 0 keeps the caller's code, null
            // included.
            this.code = (mask & 1) != 0 ? Integer.valueOf(3) : code;
            this.message = message;
        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }

        @Override
        public String toString() {
            // Equality is not overridden, so two ResponseCode3Error instances with identical
            // fields print alike but are unequal.
            return "ResponseCode3Error(code=" + this.code + ", message=" + this.message + ")";
        }
    }

    /**
     * Same shape as ResponseCode1Error, with default code 4.
     */
    public static final class ResponseCode4Error extends BillingError {
        private final Integer code;
        private final String message;

        /**
         * The message is always stored exactly as passed, since this class has no default message.
         */
        public ResponseCode4Error(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            super(null);
            // Mask 1 stores 4. Mask 2 alone stores the caller's code, because bit 2 is never
            // checked.
            this.code = (mask & 1) != 0 ? Integer.valueOf(4) : code;
            this.message = message;
        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }

        @Override
        public String toString() {
            return "ResponseCode4Error(code=" + this.code + ", message=" + this.message + ")";
        }
    }

    /**
     * Same shape as ResponseCode1Error, with default code 10.
     */
    public static final class ResponseCode10Error extends BillingError {
        private final Integer code;
        private final String message;

        public ResponseCode10Error(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            super(null);
            // Mask 1 stores 10. Mask 0 with code 10 gives the same fields.
            this.code = (mask & 1) != 0 ? Integer.valueOf(10) : code;
            this.message = message;
        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }

        @Override
        public String toString() {
            return "ResponseCode10Error(code=" + this.code + ", message=" + this.message + ")";
        }
    }

    /**
     * Same shape as ResponseCode1Error, with default code 21.
     */
    public static final class ResponseCode21Error extends BillingError {
        private final Integer code;
        private final String message;

        /**
         * Only bit 1 of the mask is checked. The message is stored as passed, and null remains
         * null.
         */
        public ResponseCode21Error(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            super(null);
            // Mask 1 stores 21. Any mask without bit 1 keeps the caller's code.
            this.code = (mask & 1) != 0 ? Integer.valueOf(21) : code;
            this.message = message;
        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }

        @Override
        public String toString() {
            return "ResponseCode21Error(code=" + this.code + ", message=" + this.message + ")";
        }
    }

    /**
     * Same shape as ResponseCode1Error, with default code 24.
     */
    public static final class ResponseCode24Error extends BillingError {
        private final Integer code;
        private final String message;

        public ResponseCode24Error(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            super(null);
            // Mask 1 stores 24. Mask 0 keeps the caller's code, null included.
            this.code = (mask & 1) != 0 ? Integer.valueOf(24) : code;
            this.message = message;
        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }

        @Override
        public String toString() {
            return "ResponseCode24Error(code=" + this.code + ", message=" + this.message + ")";
        }
    }

    /**
     * Same shape as ResponseCode1Error, with default code 30.
     */
    public static final class ResponseCode30Error extends BillingError {
        private final Integer code;
        private final String message;

        public ResponseCode30Error(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            super(null);
            // Mask 3 behaves like mask 1, storing 30, because the message has no default to apply.
            this.code = (mask & 1) != 0 ? Integer.valueOf(30) : code;
            this.message = message;
        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }

        @Override
        public String toString() {
            return "ResponseCode30Error(code=" + this.code + ", message=" + this.message + ")";
        }
    }

    /**
     * Same shape as ResponseCode1Error, with default code 40.
     */
    public static final class ResponseCode40Error extends BillingError {
        private final Integer code;
        private final String message;

        public ResponseCode40Error(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            super(null);
            // Mask 1 stores 40. Mask 0 keeps the caller's code.
            this.code = (mask & 1) != 0 ? Integer.valueOf(40) : code;
            this.message = message;
        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }

        @Override
        public String toString() {
            return "ResponseCode40Error(code=" + this.code + ", message=" + this.message + ")";
        }
    }

    /**
     * Same shape as ResponseCode1Error, with default code 50.
     */
    public static final class ResponseCode50Error extends BillingError {
        private final Integer code;
        private final String message;

        public ResponseCode50Error(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            super(null);
            // Mask 1 stores 50. Mask 0 keeps the caller's code, null included.
            this.code = (mask & 1) != 0 ? Integer.valueOf(50) : code;
            this.message = message;
        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }

        @Override
        public String toString() {
            return "ResponseCode50Error(code=" + this.code + ", message=" + this.message + ")";
        }
    }

    /**
     * Same shape as ResponseCode1Error, with default code 51.
     */
    public static final class ResponseCode51Error extends BillingError {
        private final Integer code;
        private final String message;

        public ResponseCode51Error(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            super(null);
            // Mask 1 stores 51. Any mask without bit 1 keeps the caller's code.
            this.code = (mask & 1) != 0 ? Integer.valueOf(51) : code;
            this.message = message;
        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }

        @Override
        public String toString() {
            return "ResponseCode51Error(code=" + this.code + ", message=" + this.message + ")";
        }
    }

    /**
     * Same shape as ResponseCode1Error, with default code 60.
     */
    public static final class ResponseCode60Error extends BillingError {
        private final Integer code;
        private final String message;

        public ResponseCode60Error(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            super(null);
            // Mask 1 stores 60. Mask 0 keeps the caller's code.
            this.code = (mask & 1) != 0 ? Integer.valueOf(60) : code;
            this.message = message;
        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }

        @Override
        public String toString() {
            return "ResponseCode60Error(code=" + this.code + ", message=" + this.message + ")";
        }
    }

    /**
     * Same shape as ResponseCode1Error, with default code 61.
     */
    public static final class ResponseCode61Error extends BillingError {
        private final Integer code;
        private final String message;

        public ResponseCode61Error(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            super(null);
            // Mask 1 stores 61. Mask 0 keeps the caller's code, null included.
            this.code = (mask & 1) != 0 ? Integer.valueOf(61) : code;
            this.message = message;
        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }

        @Override
        public String toString() {
            return "ResponseCode61Error(code=" + this.code + ", message=" + this.message + ")";
        }
    }

    /**
     * Same shape as ResponseCode1Error, with default code 62.
     */
    public static final class ResponseCode62Error extends BillingError {
        private final Integer code;
        private final String message;

        public ResponseCode62Error(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            super(null);
            // Mask 1 stores 62. Mask 2 alone keeps the caller's code, since bit 2 is never
            // checked.
            this.code = (mask & 1) != 0 ? Integer.valueOf(62) : code;
            this.message = message;
        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }

        @Override
        public String toString() {
            return "ResponseCode62Error(code=" + this.code + ", message=" + this.message + ")";
        }
    }


    // Play Billing response errors that ErrorMapper.mapBillingResponseError builds (written from it):
    // each keeps its code (default: the Play response code) and message.

    public static final class UserCanceledError extends BillingError {
        /**
         * Unlike the response-code classes, this one also has a plain two-argument constructor,
         * which its masked overload delegates to. Equality is not overridden, so instances compare
         * by identity.
         */
        private final Integer code;
        private final String message;

        /**
         * Stores both values as given, with no null checks.
         */
        public UserCanceledError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        public UserCanceledError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Bit 1 replaces the code with 1. The message has no default, so mask 3 with a null
            // message still stores null.
            this((mask & 1) != 0 ? Integer.valueOf(1) : code, message);
        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }

        @Override
        public String toString() {
            // Prints the fields directly. Matching printed output does not imply equality, because
            // equals is inherited from Object.
            return "UserCanceledError(code=" + this.code + ", message=" + this.message + ")";
        }
    }

    /**
     * Default code 2, applied only through the masked constructor. The message is never defaulted,
     * and equality is by identity.
     */
    public static final class ServiceUnavailableError extends BillingError {
        private final Integer code;
        private final String message;

        /**
         * Stores both values as given.
         */
        public ServiceUnavailableError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        public ServiceUnavailableError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Mask 1 stores 2. Mask 0 keeps the caller's code, null included.
            this((mask & 1) != 0 ? Integer.valueOf(2) : code, message);
        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }

        @Override
        public String toString() {
            return "ServiceUnavailableError(code=" + this.code + ", message=" + this.message + ")";
        }
    }

    /**
     * Default code 7, applied only through the masked constructor. It is a separate type from
     * ProductAlreadyOwnedError, whose default code is -9 and which compares by value, whereas this
     * one compares by identity.
     */
    public static final class ItemAlreadyOwnedError extends BillingError {
        private final Integer code;
        private final String message;

        /**
         * Stores both values as given.
         */
        public ItemAlreadyOwnedError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        public ItemAlreadyOwnedError(Integer code, String message, int mask, DefaultConstructorMarker constructorMarker) {
            // Mask 1 stores 7. The message passes through unchanged for every mask.
            this((mask & 1) != 0 ? Integer.valueOf(7) : code, message);
        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }

        @Override
        public String toString() {
            return "ItemAlreadyOwnedError(code=" + this.code + ", message=" + this.message + ")";
        }
    }

    /**
     * Has no masked constructor, so code and message have no defaults and are exactly what the
     * caller passes, nulls included. Equality is by identity.
     */
    public static final class BillingServiceError extends BillingError {
        private final Integer code;
        private final String message;

        /**
         * The only constructor. It stores both values without checks.
         */
        public BillingServiceError(Integer code, String message) {
            super(null);
            this.code = code;
            this.message = message;
        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }

        /**
         * Prints the stored fields. Two instances with the same values print alike but are
         * unequal, because equals is not overridden.
         */
        @Override
        public String toString() {
            return "BillingServiceError(code=" + this.code + ", message=" + this.message + ")";
        }
    }

}
