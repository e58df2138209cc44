/*
 * Binder interface for receiving the names of invalidated tables; DESCRIPTOR is its interface
 * token.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {

    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    public void onInvalidation(String[] tables) throws RemoteException;
}
