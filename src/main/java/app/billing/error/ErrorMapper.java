/*
 * Converts failures from network and billing calls into Result.Failure values that carry a
 * BillingError. toResult is the only public entry point. It tests the throwable's type in a fixed
 * order and passes HTTP statuses, billing library codes and response codes to one of three private
 * mapping methods, each a pure function of its arguments. Throwables matching none of the known
 * types become an UnknownError with code -3, built from the localized message.
 */
package app.billing.error;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import billing.errors.GoogleBillingError;
import billing.errors.ResponseCodeException;

import retrofit2.HttpException;

public final class ErrorMapper {
   /** Maps the code of a {@link ResponseCodeException} to a billing error. */
   private static final BillingError mapResponseCodeError(int code, String message) {
      BillingError billingError;
      // Only the listed codes get a dedicated subclass. Any other code, for example 2, falls to
      // the default and becomes UnknownError(2, message), so the number is kept for callers. The
      // message is passed on unchanged and may be null.
      switch (code) {
         case 1:
            billingError = new BillingError.ResponseCode1Error(null, message, 1, null);
            break;
         case 3:
            billingError = new BillingError.ResponseCode3Error(null, message, 1, null);
            break;
         case 4:
            billingError = new BillingError.ResponseCode4Error(null, message, 1, null);
            break;
         case 10:
            billingError = new BillingError.ResponseCode10Error(null, message, 1, null);
            break;
         case 21:
            billingError = new BillingError.ResponseCode21Error(null, message, 1, null);
            break;
         case 24:
            billingError = new BillingError.ResponseCode24Error(null, message, 1, null);
            break;
         case 30:
            billingError = new BillingError.ResponseCode30Error(null, message, 1, null);
            break;
         case 40:
            billingError = new BillingError.ResponseCode40Error(null, message, 1, null);
            break;
         case 50:
            billingError = new BillingError.ResponseCode50Error(null, message, 1, null);
            break;
         case 51:
            billingError = new BillingError.ResponseCode51Error(null, message, 1, null);
            break;
         case 60:
            billingError = new BillingError.ResponseCode60Error(null, message, 1, null);
            break;
         case 61:
            billingError = new BillingError.ResponseCode61Error(null, message, 1, null);
            break;
         case 62:
            billingError = new BillingError.ResponseCode62Error(null, message, 1, null);
            break;
         default:
            // A ResponseCodeException with no code arrives here as 1000 (see toResult), which
            // gives UnknownError(1000, message).
            billingError = new BillingError.UnknownError(code, message);
            break;
      }

      return billingError;
   }

   /** Maps a billing library response code to a billing error, using a default text when no message is given. */
   private static final BillingError mapBillingResponseError(int code, String message) {
      // Null and empty messages both count as missing, so a message of "" is replaced by the
      // default text below rather than kept.
      boolean noMessage = message == null || message.length() == 0;
      BillingError billingError;
      // The three negative codes share one error type, and the code itself is stored so callers
      // can still tell them apart.
      if (code == -3 || code == -2 || code == -1) {
         billingError = noMessage
                 ? new BillingError.BillingServiceError(code, "service timeout / feature not supported / service disconnected")
                 : new BillingError.BillingServiceError(code, message);
      } else if (code == 1) {
         billingError = noMessage
                 ? new BillingError.UserCanceledError(null, "user canceled", 1, null)
                 : new BillingError.UserCanceledError(null, message, 1, null);
      } else if (code == 2) {
         billingError = noMessage
                 ? new BillingError.ServiceUnavailableError(null, "Service unavailable", 1, null)
                 : new BillingError.ServiceUnavailableError(null, message, 1, null);
      } else if (code == 7) {
         billingError = noMessage
                 ? new BillingError.ItemAlreadyOwnedError(0, "item already owned", 1, null)
                 : new BillingError.ItemAlreadyOwnedError(0, message, 1, null);
      } else {
         // Any other code falls through here. For example, 5 with a null message becomes
         // UnknownError(5, "unknown error").
         billingError = noMessage
                 ? new BillingError.UnknownError(code, "unknown error")
                 : new BillingError.UnknownError(code, message);
      }

      return billingError;
   }

   /**
    * Maps an HTTP status to a BillingError. Only 400, 401, 402, 403, 404 and 408 get their own
    * types. 408 and every unlisted status, for example 500 giving UnknownHttpError(500, ...), pass
    * the status into the error. The other five types are built with null in that position.
    */
   private static final BillingError mapHttpError(int code) {
      BillingError billingError;
      if (code != 400) {
        if (code != 401) {
           if (code != 402) {
              if (code != 403) {
                 if (code != 404) {
                    if (code != 408) {
                       billingError = new BillingError.UnknownHttpError(code, null, 2, null);
                    } else {
                       billingError = new BillingError.TimeoutHttpError(code,null,2,null);
                    }
                 } else {
                    billingError = new BillingError.NotFoundHttpError(null, null, 3, null);
                 }
              } else {
                 billingError = new BillingError.ForbiddenHttpError(null, null, 3, null);
              }
           } else {
              billingError = new BillingError.PaymentRequiredHttpError(null, null, 3, null);
           }
        } else {
           billingError = new BillingError.UnauthorisedHttpError(null, null, 3, null);
        }
     } else {
        billingError = new BillingError.BadRequestHttpError(null, null, 3, null);
     }

     return billingError;
   }



   /**
    * Every branch assigns a Failure, so this never returns null. Checks run top to bottom and the
    * first matching type decides the error. Only the HttpException branch reads a status code, via
    * code().
    */
   public static final Result.Failure toResult(Throwable throwable) {
      Result.Failure result;
      boolean isHttpError = throwable instanceof HttpException;

      if (isHttpError) {
         result = new Result.Failure(mapHttpError(((HttpException)throwable).code()));
      } else if (throwable instanceof SocketTimeoutException) {
         result = new Result.Failure(new BillingError.SocketTimeoutError(null, null, 3,null));
      } else {
         if (throwable instanceof GoogleBillingError) {
            // Get the error code and map it to a BillingError.
            GoogleBillingError billingError = (GoogleBillingError) throwable;

            // Return a Failure Result with the mapped BillingError.
            result = new Result.Failure(mapBillingResponseError(billingError.getCode(), billingError.getErrorMessage()));
         } else {
            Integer code;
            if (throwable instanceof ResponseCodeException) {
               result = new Result.Failure(
                       mapResponseCodeError(
                               (code = ((ResponseCodeException) throwable).getCode()) == null ? 1000 : code,
                               ((ResponseCodeException) throwable).getErrorMessage()
                       )
               );
            } else {
               String localizedMessage;
               if (throwable instanceof AbstractMethodError) {
                   result = new Result.Failure(new BillingError.AbstractMethodError(null, null, 3,null));
               } else if (throwable instanceof UnknownHostException) {
                   // The host-lookup branch keeps the exception's own getMessage() text, which may
                   // be null, instead of substituting a default.
                   result = new Result.Failure(new BillingError.NoConnectionError(null, throwable.getMessage(), 1,null));
               } else if ((localizedMessage = throwable.getLocalizedMessage()) == null) {
                  result = new Result.Failure(new BillingError.UnknownError(-3, "unknown error"));
               } else {
                  result = new Result.Failure(new BillingError.UnknownError(-3, localizedMessage));
               }
            }
         }
      }

      return result;
   }
}
