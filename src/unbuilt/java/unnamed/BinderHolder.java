/*
 * A parcelable whose parcel form is a binder: writeToParcel creates one BinderStubImpl around this
 * object on first use, under this object's lock, so repeated or concurrent writes send the same
 * stub.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class BinderHolder implements Parcelable
{
    public BinderStub binder;

    // Does nothing by default; subclasses override it to receive results.
    public void onResult(int resultCode, Bundle resultData) {
    }

    public static final Parcelable.Creator<BinderHolder> CREATOR = new BinderHolderCreator(27);

    @Override
    public final int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        synchronized (this) {
            if (binder == null) {
                binder = new BinderStubImpl(this);
            }
            parcel.writeStrongBinder(binder.asBinder());
        }
    }
}
