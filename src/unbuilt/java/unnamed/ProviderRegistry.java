/*
 * A list-backed holder that is searched for providers by type, packed into a Bundle as control
 * category names, and cleared as a list of files. Which constructor ran decides whether items
 * exists at all.
 */
package unnamed;

import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Level;

public final class ProviderRegistry {
   public ArrayList items;

   /**
    * Mode 3 only creates the list; any other mode first creates the java.io.tmpdir directory if it
    * is missing.
    */
   public ProviderRegistry(int mode) {
      switch(mode) {
      case 3:
         this.items = new ArrayList();
         return;
      default:
         File tempDir = new File(System.getProperty("java.io.tmpdir"));
         if (!tempDir.exists()) {
            tempDir.mkdirs();
         }

         this.items = new ArrayList();
      }
   }

   public ControlCategoryBundle build() {
      // The no-argument constructor leaves items null, and build then returns the shared EMPTY
      // value.
      if (this.items == null) {
         return ControlCategoryBundle.EMPTY;
      }

      Bundle bundle = new Bundle();
      // Category names are stored under the controlCategories key and are also passed alongside
      // the bundle.
      bundle.putStringArrayList("controlCategories", this.items);
      return new ControlCategoryBundle(bundle, this.items);
   }

   public void deleteFiles() {
      ArrayList files = this.items;
      for (Object file : files) {
         if (file != null) {
            ErrorLogger.report();
            return;
         }

         try {
            throw null;
         } catch (Exception e) {
            MediaServerHandle.logger.log(Level.WARNING, "could not delete file ", e);
         }
      }

      files.clear();
   }

   public ProviderHandle findProvider(Class type) {
      // Holds the registry's lock for the whole scan, and the first match in list order wins.
      synchronized(this) {
         int size = this.items.size();
         for (int i = 0; i < size; i++) {
            ProviderEntry entry = (ProviderEntry)this.items.get(i);
            // Matches an entry whose type is the requested class or a supertype of it, so an entry
            // for Object would match every request.
            if (entry.type.isAssignableFrom(type)) {
               return entry.provider;
            }
         }

         return null;
      }
   }

   public ProviderRegistry() {
   }
}
