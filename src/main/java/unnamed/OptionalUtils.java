/*
 * Turns an Optional into its value, or null when it is empty.
 */
package unnamed;

import java.util.Optional;

public abstract class OptionalUtils {
   public static Object unwrapOrNull(Optional optional) {
      return optional.orElse(null);
   }
}
