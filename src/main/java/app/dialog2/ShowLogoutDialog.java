/*
 * Describes a logout dialog as a value: three resource ids for the title, the description and the
 * retry button text, plus the callback run on confirm. The dismiss button text is a fixed id and
 * there is no dismiss callback, so neither is stored. toString reports both as constants and
 * equals never looks at them.
 */
package app.dialog2;

import o1.w_2;

import kotlin.jvm.functions.Function0;

public final class ShowLogoutDialog extends ActionLambda {

   public final int title;
   public final int description;
   public final int tryAgainButtonText;
   public final Function0 confirmFunction;


   public ShowLogoutDialog(int title, int description, int tryAgainButtonText, Function0 confirmFunction) {
      this.title = title;
      this.description = description;
      this.tryAgainButtonText = tryAgainButtonText;
      this.confirmFunction = confirmFunction;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof ShowLogoutDialog) {
            ShowLogoutDialog dialog = (ShowLogoutDialog)other;
            // confirmFunction is compared with its own equals, which for a function object without
            // custom equality means the same instance, so two dialogs holding separately created
            // callbacks are unequal.
            if(this.title == dialog.title && this.description == dialog.description && this.tryAgainButtonText == dialog.tryAgainButtonText && this.confirmFunction.equals(dialog.confirmFunction)) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Combines the fields through w_2.f with multiplier 31 and folds in the fixed dismiss id;
      // all four fields that equals compares feed the hash, so equal dialogs hash alike.
      return (this.confirmFunction.hashCode() + w_2.f((this.title * 31 + this.description) * 31, this.tryAgainButtonText, 31, 2131951724, 31)) * 31;
   }

   @Override
   public String toString() {
      int title = this.title;
      int description = this.description;
      int tryAgainButtonText = this.tryAgainButtonText;
      Function0 confirmFunction = this.confirmFunction;
      StringBuilder builder = new StringBuilder("ShowLogoutDialog(title=");
      builder.append(title);
      builder.append(", description=");
      builder.append(description);
      builder.append(", tryAgainButtonText=");
      builder.append(tryAgainButtonText);
      builder.append(", dismissButtonText=2131951724, confirmFunction=");
      builder.append(confirmFunction);
      builder.append(", dismissFunction=null)");
      return builder.toString();
   }
}
