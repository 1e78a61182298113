/*
 * Carries the peak acceleration and rotation on each axis plus a duration for a shake event, and
 * passes them between components as a Parcelable. Every field starts at zero and is public, so it
 * can be set directly or through the setters. writeToParcel and the Parcel constructor must keep
 * the same seven-field order. CREATOR is what Android calls to rebuild instances from a parcel.
 */
package biz.dalrilor.adn.engine;

import android.os.Parcel;
import android.os.Parcelable;

public class ShakeInfo implements Parcelable {
    public float maxAccX = 0;
    public float maxAccY = 0;
    public float maxAccZ = 0;
    public float maxTurnX = 0;
    public float maxTurnY = 0;
    public float maxTurnZ = 0;
    /**
     * Unlike the float axis values this is a long, written with writeLong; its unit is not fixed
     * by this class.
     */
    public long duration = 0;

    public ShakeInfo() {
    }

    public void setMaxAccX(float maxAccX) {
        this.maxAccX = maxAccX;
    }

    public void setMaxAccY(float maxAccY) {
        this.maxAccY = maxAccY;
    }

    public void setMaxAccZ(float maxAccZ) {
        this.maxAccZ = maxAccZ;
    }

    public void setMaxTurnX(float maxTurnX) {
        this.maxTurnX = maxTurnX;
    }

    public void setMaxTurnY(float maxTurnY) {
        this.maxTurnY = maxTurnY;
    }

    public void setMaxTurnZ(float maxTurnZ) {
        this.maxTurnZ = maxTurnZ;
    }

    public float getMaxAccX() {
        return this.maxAccX;
    }

    public float getMaxAccY() {
        return this.maxAccY;
    }

    public float getMaxAccZ() {
        return this.maxAccZ;
    }

    public float getMaxTurnX() {
        return this.maxTurnX;
    }

    public float getMaxTurnY() {
        return this.maxTurnY;
    }

    public float getMaxTurnZ() {
        return this.maxTurnZ;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return this.duration;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The output is labelled AdShakeInfo rather than with the class name.
        sb.append("AdShakeInfo{maxAccX=").append(this.maxAccX).append(", maxAccY=").append(this.maxAccY).append(", maxAccZ=").append(this.maxAccZ).append(", maxTurnX=").append(this.maxTurnX).append(", maxTurnY=").append(this.maxTurnY).append(", maxTurnZ=").append(this.maxTurnZ).append(", duration=").append(this.duration).append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the wire format: acceleration X, Y, Z, then turn X, Y, Z as floats, then
        // the long. Moving any write without the matching read in the Parcel constructor shifts
        // every later value.
        parcel.writeFloat(this.maxAccX);
        parcel.writeFloat(this.maxAccY);
        parcel.writeFloat(this.maxAccZ);
        parcel.writeFloat(this.maxTurnX);
        parcel.writeFloat(this.maxTurnY);
        parcel.writeFloat(this.maxTurnZ);
        parcel.writeLong(this.duration);
    }

    public static final Creator<ShakeInfo> CREATOR = new Creator<ShakeInfo>() {
        @Override
        public ShakeInfo createFromParcel(Parcel parcel) {
            return new ShakeInfo(parcel);
        }

        @Override
        public ShakeInfo[] newArray(int i) {
            // Returns an array of i null slots, as Parcelable array creation expects.
            return new ShakeInfo[i];
        }
    };

    public ShakeInfo(Parcel parcel) {
        // Reads in exactly the order writeToParcel wrote.
        this.maxAccX = parcel.readFloat();
        this.maxAccY = parcel.readFloat();
        this.maxAccZ = parcel.readFloat();
        this.maxTurnX = parcel.readFloat();
        this.maxTurnY = parcel.readFloat();
        this.maxTurnZ = parcel.readFloat();
        this.duration = parcel.readLong();
    }
}
