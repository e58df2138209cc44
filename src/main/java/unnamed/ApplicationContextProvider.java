/*
 * Getter and setter contract for an Android application Context.
 */
package unnamed;

import android.content.Context;

public interface ApplicationContextProvider {
    Context getApplicationContext();

    void setApplicationContext(Context context);
}
