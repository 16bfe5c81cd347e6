/*
 * Gson response model holding a single validity flag, with value-style toString, equality and
 * hashing.
 */
package user.validation;

import com.google.gson.annotations.SerializedName;

public final class UsernameValidityResponseModel {
   /**
    * Gson fills this from the JSON key isValid; if the key is absent, the field keeps its default
    * of false.
    */
   @SerializedName("isValid")
   private boolean isValid;

   public final boolean isValid() {
      return this.isValid;
   }

   @Override
   public final String toString() {
      return "UsernameValidityResponseModel(isValid=" + this.isValid + ")";
   }

   @Override
   public final int hashCode() {
      // Equality and hash both depend only on isValid, so two instances with the same flag are
      // equal and hash alike.
      return Boolean.hashCode(this.isValid);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UsernameValidityResponseModel)) {
         return false;
      } else {
         UsernameValidityResponseModel model = (UsernameValidityResponseModel)other;
         return this.isValid == model.isValid;
      }
   }
}
