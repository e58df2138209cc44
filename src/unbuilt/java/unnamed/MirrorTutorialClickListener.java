/*
 * Handles taps on the screen-mirror fragment, with the fragment and a variant fixed at
 * construction. Variant 0 starts mirroring. Variant 1 logs an analytics event and opens a tutorial
 * video chosen by the current cast mode. Any other variant logs a scan event and launches a QR
 * scanner through the fragment's launcher. Each logging path reads the shared FirebaseAnalytics
 * instance and raises a not-initialized error when it has not been set.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.allcast.application.AllCastApplication;
import solmenia.app.allcast.ui.fragment.mirror.ScreenMirrorFragment;

import java.util.Arrays;

public final class MirrorTutorialClickListener implements View.OnClickListener {
   public final int variant;
   public final ScreenMirrorFragment fragment;

   public MirrorTutorialClickListener(ScreenMirrorFragment fragment, int variant) {
      this.variant = variant;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      int variant = this.variant;
      ScreenMirrorFragment fragment = this.fragment;
      byte offset = 0;
      int end;
      StringBuilder nameBuilder;
      String eventName;
      AllCastApplication application;
      Bundle params;
      switch(variant) {
      case 0:
         fragment.startMirroring();
         return;
      case 1:
         // Does nothing when the fragment is detached or its activity is finishing, so no event is
         // logged and no page is opened.
         if (fragment.getActivity() != null && !fragment.requireActivity().isFinishing()) {
            // Ordinal 1 picks the web_mirror tutorial and ordinal 2 the miracast tutorial. Every
            // other mode returns without logging.
            switch(CastController.castMode.ordinal()) {
            case 1:
               params = new Bundle();
               nameBuilder = new StringBuilder();
               nameBuilder.append("zz_tap_");
               nameBuilder.append("tutorial_");
               nameBuilder.append("web_mirror");
               eventName = nameBuilder.toString();
               // Event names are logged in pieces of at most 40 characters
               end = Math.min(40, eventName.length());

               // "zz_tap_tutorial_web_mirror" has 26 characters, so end is 26 and the loop runs
               // once with offset 0, logging the whole name. Because end is capped at 40, a longer
               // name would log only substring(0, 40) before offset reaches 40.
               while(offset < end) {
                  application = AllCastApplication.instance;
                  FirebaseAnalytics analytics = AnalyticsHolder.get().analytics;
                  // A null instance goes to the not-initialized error; the throw null after it is
                  // reached only if that call returns.
                  if (analytics == null) {
                     RuntimeHelpers.throwNotInitialized("firebaseAnalytics");
                     throw null;
                  }

                  String part = eventName.substring(offset, end);
                  analytics.logEvent(part, params);
                  offset += 40;
               }

               fragment.openUrl("http://www.youtube.com/watch?v=03cCryE2JLE");
               return;
            case 2:
               params = new Bundle();
               nameBuilder = new StringBuilder();
               nameBuilder.append("zz_tap_");
               nameBuilder.append("tutorial_");
               nameBuilder.append("miracast");
               eventName = nameBuilder.toString();
               // "zz_tap_tutorial_miracast" has 24 characters, so one piece holding the full name
               // is logged.
               end = Math.min(40, eventName.length());

               for(offset = 0; offset < end; offset += 40) {
                  application = AllCastApplication.instance;
                  FirebaseAnalytics analytics = AnalyticsHolder.get().analytics;
                  if (analytics == null) {
                     RuntimeHelpers.throwNotInitialized("firebaseAnalytics");
                     throw null;
                  }

                  String part = eventName.substring(offset, end);
                  analytics.logEvent(part, params);
               }

               fragment.openUrl("https://www.youtube.com/watch?v=3HOuRqnoNPU");
               return;
            default:
               return;
            }
         }

         return;
      default:
         Bundle scanParams = new Bundle();
         nameBuilder = new StringBuilder();
         nameBuilder.append("zz_tap_");
         nameBuilder.append("scan_qr_code");
         String scanEventName = nameBuilder.toString();
         // "zz_tap_scan_qr_code" has 19 characters, so the loop logs the full name once.
         end = Math.min(40, scanEventName.length());

         for(int index = 0; index < end; index += 40) {
            AllCastApplication app = AllCastApplication.instance;
            FirebaseAnalytics analytics = AnalyticsHolder.get().analytics;
            if (analytics == null) {
               RuntimeHelpers.throwNotInitialized("firebaseAnalytics");
               throw null;
            }

            String part = scanEventName.substring(index, end);
            analytics.logEvent(part, scanParams);
         }

         // The scanner options restrict decoding to QR codes, use camera 0, switch the beep off
         // and request the barcode image. They are then handed to the fragment's launcher.
         QrScanOptions options = new QrScanOptions();
         options.formats = Arrays.asList("QR_CODE");
         options.extras.put("PROMPT_MESSAGE", "Scan a qrcode");
         options.extras.put("SCAN_CAMERA_ID", Integer.valueOf(0));
         Boolean beepEnabled = false;
         options.extras.put("BEEP_ENABLED", beepEnabled);
         Boolean barcodeImageEnabled = true;
         options.extras.put("BARCODE_IMAGE_ENABLED", barcodeImageEnabled);
         fragment.settingsLauncher.launch(options, null);
      }
   }
}
