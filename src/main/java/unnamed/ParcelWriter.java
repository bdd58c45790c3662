/*
 * Static helpers that put nullable values into an Android Parcel. A parcelable goes in behind a
 * 1/0 presence flag, and a binder interface goes in as its strong binder.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    /**
     * Writes 1 and then the parcelable's fields, or 0 alone for null.
     */
    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        if (parcelable == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 0);
        }
    }

    public static void writeBinderInterface(Parcel parcel, IInterface iface) {
        // A null interface writes a null binder, so asBinder is called only on a non-null
        // interface.
        parcel.writeStrongBinder(iface == null ? null : iface.asBinder());
    }
}
