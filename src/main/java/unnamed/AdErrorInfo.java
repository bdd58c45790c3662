/*
 * An immutable error code and message that can travel in a Parcel. CREATOR reads them back in the
 * order writeToParcel wrote them, an int then a string, so changing the order on one side breaks
 * the other.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdErrorInfo implements Parcelable {
    public static final Creator<AdErrorInfo> CREATOR = new Creator<AdErrorInfo>() {
        @Override
        public AdErrorInfo createFromParcel(Parcel in) {
            return new AdErrorInfo(in.readInt(), in.readString());
        }

        @Override
        public AdErrorInfo[] newArray(int size) {
            return new AdErrorInfo[size];
        }
    };

    public final int code;
    public final String message;

    public AdErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.message);
    }
}
