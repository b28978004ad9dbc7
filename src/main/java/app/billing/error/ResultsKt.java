/*
 * Supplies shared Failure constants for unknown, network and validation errors, plus a helper that
 * converts a Result of one type into another. The constants are built once in the static
 * initializer and the same objects are returned on every call.
 */
package app.billing.error;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;

public final class ResultsKt {
   private static final Result.Failure unknownError;
   private static final Result.Failure networkError;
   private static final Result.Failure validationError;

   public static final Result.Failure getNetworkError() {
      return networkError;
   }

   public static final Result.Failure getValidationError() {
      return validationError;
   }

   public static final Result.Failure getUnknownError() {
      return unknownError;
   }

   /**
    * Applies mapper only to non-null Success data, so Success("5") with a parser gives Success(5).
    * Success(null) becomes an unknown-error Failure without calling mapper. A Failure is rewrapped
    * around the same error, Empty passes through, and any other Result subclass throws
    * NoWhenBranchMatchedException.
    */
   public static final <T, V> Result<V> mapResult(Result<? extends T> result, Function1<? super T, ? extends V> mapper) {
      Result mapped;
      if (result instanceof Result.Success) {
         if (((Result.Success)result).getData() == null) {
            mapped = new Result.Failure(new BillingError.UnknownError(null, null, 3, null));
         } else {
            mapped = new Result.Success<>(mapper.invoke((T) ((Result.Success)result).getData()));
         }
      } else if (result instanceof Result.Failure) {
         mapped = new Result.Failure(((Result.Failure)result).getError());
      } else {
         if (!(result instanceof Result.Empty)) {
            throw new NoWhenBranchMatchedException();
         }

         mapped = Result.Empty.INSTANCE;
      }

      return mapped;
   }

   static {
      unknownError = new Result.Failure(new BillingError.UnknownError(null, null, 3, null));
      networkError = new Result.Failure(new BillingError.NoConnectionError(null, null, 3, null));
      validationError = new Result.Failure(new BillingError.UserUnauthenticatedError(null, null, false, null, 15, null));
   }
}
