/*
 * Describes a navigation target as a destination id plus navigation options and an argument
 * bundle; the options and bundle start null and stay mutable. Equality and hashing use all three
 * fields and compare bundles by content through PermissionCheck.
 */
package unnamed;

import android.os.Bundle;

public final class NavigationAction {
   public Bundle args;
   public final int destinationId;
   public NavigationOptions navOptions;

   public NavigationAction(int destinationId) {
      this.destinationId = destinationId;
      this.navOptions = null;
      this.args = null;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NavigationAction)) {
         return false;
      } else {
         NavigationAction action = (NavigationAction)other;
         if (this.destinationId != action.destinationId) {
            return false;
         } else if (!RuntimeHelpers.areEqual(this.navOptions, action.navOptions)) {
            return false;
         } else {
            Bundle args = this.args;
            Bundle otherArgs = action.args;
            // Bundles that are the same object or both null match at once. When exactly one is
            // null they differ. Otherwise their contents are compared.
            if (RuntimeHelpers.areEqual(args, otherArgs)) {
               return true;
            } else if (args == null) {
               return false;
            } else if (otherArgs == null) {
               return false;
            } else {
               return PermissionCheck.isBundleEqual(args, otherArgs);
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      int result;
      NavigationOptions navOptions = this.navOptions;
      // Example: destinationId 2 with no options and no args hashes to 2 * 31 + 0 = 62.
      result = this.destinationId * 31 + (navOptions != null ? navOptions.hashCode() : 0);

      Bundle args = this.args;
      // Null args add no extra step, so the hash stays at the id-and-options value.
      if (args != null) {
         result = result * 31 + PermissionCheck.hashBundle(args);
      }

      return result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // Args are left out of the text; destinationId 255 with no options prints
      // NavigationAction(0xff).
      builder.append(NavigationAction.class.getSimpleName());
      builder.append("(0x");
      builder.append(Integer.toHexString(this.destinationId));
      builder.append(")");
      if (this.navOptions != null) {
         builder.append(" navOptions=");
         builder.append(this.navOptions);
      }

      return builder.toString();
   }
}
