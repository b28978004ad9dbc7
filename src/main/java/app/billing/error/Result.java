/*
 * Models an operation's outcome with three nested shapes. Empty is a shared singleton with no
 * content. Failure wraps a non-null BillingError, and Success wraps data that may be null. Failure
 * and Success compare by content, so two instances holding equal errors or equal data are equal.
 * Companion offers shortcuts for a generic failure and a data-less success.
 */
package app.billing.error;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Result<T> {
   public static final Result.ResultFactory Companion = new Result.ResultFactory(null);

   private Result() {
   }

   /**
    * This constructor only delegates to the private one. The nested subclasses all reach it by
    * passing null.
    */
   public Result(DefaultConstructorMarker constructorMarker) {
      this();
   }

   public static final class Empty extends Result {
      public static final Result.Empty INSTANCE = new Result.Empty();

      private Empty() {
         super(null);
      }
   }

   public static final class Failure extends Result {
      private final BillingError error;

      public Failure(BillingError error) {
         super(null);
         // A null error is rejected here with an exception, so getError never returns null.
         Intrinsics.checkNotNullParameter(error, "error");
         this.error = error;
      }

      public final BillingError getError() {
         return this.error;
      }

      public boolean equals(Object other) {
         if (this != other) {
            if (!(other instanceof Result.Failure)) {
               return false;
            }

            Result.Failure that = (Result.Failure)other;
            if (!Intrinsics.areEqual(this.error, that.error)) {
               return false;
            }
         }

         return true;
      }

      public int hashCode() {
         return this.error.hashCode();
      }

      public String toString() {
         // The printed form starts with "Error", so logs show Failure values as Error(error=...).
         return "Error(error=" + this.error + ')';
      }
   }

   public static final class ResultFactory {
      private ResultFactory() {
      }

      public ResultFactory(DefaultConstructorMarker constructorMarker) {
         this();
      }

      /**
       * Returns the shared unknown-error Failure held by ResultsKt instead of a new object, so
       * every call yields the same instance.
       */
      public final Result.Failure failure() {
         return ResultsKt.getUnknownError();
      }

      public final Result.Success<Unit> success() {
         return new Result.Success<>(Unit.INSTANCE);
      }
   }

   public static final class Success<T> extends Result<T> {
      private final T data;

      public Success(T data) {
         super(null);
         this.data = data;
      }

      public final T getData() {
         return this.data;
      }

      public boolean equals(Object other) {
         if (this != other) {
            if (!(other instanceof Result.Success)) {
               return false;
            }

            Result.Success that = (Result.Success)other;
            if (!Intrinsics.areEqual(this.data, that.data)) {
               return false;
            }
         }

         return true;
      }

      public int hashCode() {
         T data = this.data;
         // Null data hashes to 0, consistent with equals, which treats two null payloads as equal.
         return data == null ? 0 : data.hashCode();
      }

      public String toString() {
         return "Success(data=" + this.data + ')';
      }
   }
}
