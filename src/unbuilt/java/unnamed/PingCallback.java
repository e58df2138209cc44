/*
 * Rejects any text range that equals the stored tag, marking the filter state, and returns itself
 * as its own result.
 */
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
        // The mark keeps the low bits and sets bit 4. For example, 9 becomes (9 & 3) | 4 = 5,
        // since & binds before |.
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

}
