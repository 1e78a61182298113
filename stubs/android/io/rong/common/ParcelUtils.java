// Stand-in for RongCloud ParcelUtils: writes and reads message fields to and from a Parcel.
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {
    public static void writeToParcel(Parcel out, String value) {
        out.writeString(value);
    }

    /**
     * Null is written as 0 and reads back as 0; the library keeps null through a presence flag.
     */
    public static void writeToParcel(Parcel out, Integer value) {
        out.writeInt(value == null ? 0 : value);
    }

    public static void writeToParcel(Parcel out, Parcelable value) {
        out.writeParcelable(value, 0);
    }

    public static String readFromParcel(Parcel in) {
        return in.readString();
    }

    public static int readIntFromParcel(Parcel in) {
        return in.readInt();
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> type) {
        return in.readParcelable(type.getClassLoader());
    }
}
