/*
 * Chooses a measurement backend by platform level. It uses the system MeasurementManager when the
 * AdServices version is 5 or more, a factory-built service on SDK 31 or 32 with extension version
 * 9 or more, and nothing otherwise. The chosen backend is wrapped in MeasurementManagerCompat, or
 * null is returned. The abstract methods expose the API status and source and trigger registration
 * as futures.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.InputEvent;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class MeasurementManagerProvider {
   public static final MeasurementManagerCompat getMeasurementManager(Context context) {
      StringBuilder builder = new StringBuilder("AdServicesInfo.version=");
      int sdkInt = Build.VERSION.SDK_INT;
      AdServicesVersionInfo versionInfo = AdServicesVersionInfo.INSTANCE;
      // The AdServices version is read only on SDK 33 or later; older levels count as 0 and fall
      // through to the extension check.
      Log.d("MeasurementManager", builder.append(sdkInt >= 33 ? versionInfo.getVersion() : 0).toString());
      int version = sdkInt >= 33 ? versionInfo.getVersion() : 0;

      MeasurementBackend backend;
      if (version >= 5) {
         MeasurementManager manager = (MeasurementManager)context.getSystemService(MeasurementManager.class);
         backend = new MeasurementSession(manager);
      } else {
         Android31VersionChecker extensionInfo = Android31VersionChecker.INSTANCE;
         // Example: SDK 32 with extension version 9 uses the factory, while SDK 30 gets 0 here and
         // no backend.
         if ((sdkInt != 31 && sdkInt != 32 ? 0 : extensionInfo.getVersion()) >= 9) {
            ServiceFactory factory = new ServiceFactory(context, 0);
            Object created;
            try {
               created = factory.invoke(context);
            } catch (NoClassDefFoundError e) {
               StringBuilder message = new StringBuilder("Unable to find adservices code, check manifest for uses-library tag, versionS=");
               int currentSdk = Build.VERSION.SDK_INT;
               Log.d("MeasurementManager", message.append(currentSdk == 31 || currentSdk == 32 ? extensionInfo.getVersion() : 0).toString());
               created = null;
            }

            backend = (MeasurementBackend)created;
         } else {
            backend = null;
         }
      }

      // Callers must handle null, which is returned whenever none of the checks above picked a
      // backend.
      return backend != null ? new MeasurementManagerCompat(backend) : null;
   }

   public abstract ListenableFuture getMeasurementApiStatus();

   public abstract ListenableFuture registerSource(Uri uri, InputEvent inputEvent);

   public abstract ListenableFuture registerTrigger(Uri trigger);
}
