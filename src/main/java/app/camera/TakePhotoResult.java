/*
 * Holds the file path of a saved photo as an immutable value; its equality, hash and text form are
 * all based on that one path.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

public final class TakePhotoResult {
   /**
    * May be null. equals treats two null paths as equal and hashCode returns 0 for null, so a
    * result with no path still works as a map key.
    */
   private final String savedImagePath;

   public TakePhotoResult(String savedImagePath) {
      this.savedImagePath = savedImagePath;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TakePhotoResult)) {
         return false;
      } else {
         TakePhotoResult that = (TakePhotoResult)other;
         if (!Intrinsics.areEqual(this.savedImagePath, that.savedImagePath)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      String path = this.savedImagePath;
      int hash;
      if (path == null) {
         hash = 0;
      } else {
         hash = path.hashCode();
      }

      return hash;
   }

   @Override
   public String toString() {
      return "TakePhotoResult(savedImagePath=" + this.savedImagePath + ")";
   }
}
