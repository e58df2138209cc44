/*
 * Abstract Resources subclass whose only constructor hands null to the Resources superclass
 * constructor.
 */
package unnamed;

import android.content.res.Resources;

public abstract class NullContextResources extends Resources {
   protected NullContextResources() {
      super(null);
   }
}
