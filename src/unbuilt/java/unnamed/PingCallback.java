package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.allcast.application.AllCastApplication;

import java.io.IOException;

/**
 * Filters text matching the tag and handles the ping's HTTP result.
 */
public final class PingCallback implements TextFilter, ResultSource {
    public final String logTag;

    public PingCallback(String value) {
        this.logTag = value;
    }

    @Override
    public boolean filter(CharSequence source,int start,int end,FilterState dest) {
        if (TextUtils.equals(source.subSequence(start,end),this.logTag)) {
            // Keeps the two low flag bits, sets bit 4, and rejects the match.
            dest.c = dest.c & 3 | 4;
            return false;
        }
        return true;
    }

    @Override
    public Object getResult() {
        return this;
    }

    @Override
    public void onFailure(HttpCall call, IOException e) {
        String logTag;
        logTag = this.logTag;
        bi2.w(logTag);
        return;
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        String logTag;
        int d;
        Exception err;

        try {
            d = response.d;
        } catch (Exception ex) {
            err = ex;
            err.printStackTrace();
            return;
        }
        logTag = this.logTag;

        try {
            // A 401 counts as success too, because it shows the device answered.
            if (d == 401 || d == 200) {
                bi2.w(logTag);

                sl1 cb = CastSessionHolder.sourceCallback;

                if (cb != null) {
                    cb.invoke();
                }
                String eventName = "zz_device_samsung_newest";
                Bundle params = new Bundle();

                // The event name is cut to at most 24 characters.
                String substring = eventName.substring(0, Math.min(eventName.length(), 24));

                AllCastApplication application = AllCastApplication.Companion;

                FirebaseAnalytics analytics = AnalyticsHolder.l().a;

                if (analytics != null) {
                    analytics.logEvent(substring, params);
                    return;
                }
                bi2.M("firebaseAnalytics");
                // Reached only when analytics was never set up; the call before it reports that.
                throw null;
            } else {
                String substring = String.valueOf(d);
                substring.getClass();
                String format = "id-" + substring;
                Bundle params = new Bundle();
                params.putString("item_id", format);
                params.putString("content_type", "ping_socket_samsung");
                bi2.w(logTag);
                return;
            }
        } catch (Exception ex2) {
            err = ex2;
        }
        err.printStackTrace();
    }
}
