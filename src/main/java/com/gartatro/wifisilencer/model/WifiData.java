/*
 * Represents a saved Wi-Fi network: its SSID, the date it was added and a mode integer. Gson
 * serializes it through the SerializedName keys, and Android components pass it between them as a
 * Parcelable. writeToParcel and ParcelCreator.createFromParcel must use the same field order:
 * string, serializable Date, then int.
 */
package com.gartatro.wifisilencer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import d.b.b.f;

import java.util.Date;

@SuppressWarnings( {"WeakerAccess", "unused"} )
public final class WifiData implements Parcelable {

    @SerializedName("ssid")
    public final String ssid;
    @SerializedName("dateAdded")
    public final Date dateAdded;
    // The only non-final field. setMode and getMode write and read it, and equals and hashCode
    // both include it, so changing the mode changes the object's hash.
    @SerializedName("type")
    public       int  type;

    public WifiData(final String ssid,
                    final Date dateAdded,
                    final int type) {
        this.ssid = ssid;
        this.dateAdded = dateAdded;
        this.type = type;
    }

    // region ------------------------------------ GETTERS & SETTERS -----------------------------------------------------

    public final Date getDateAdded() {
        return dateAdded;
    }

    public final void setMode(int type) {
        this.type = type;
    }

    public final String getSsid() {
        return ssid;
    }

    public final int getMode() {
        return type;
    }

    // endregion

    // region ------------------------------------ HELPERS -----------------------------------------------------

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel,
                              final int flags) {
        parcel.writeString(this.ssid);
        // The Date goes through Java serialization, which is why createFromParcel casts
        // readSerializable back to Date.
        parcel.writeSerializable(this.dateAdded);
        parcel.writeInt(this.type);
    }

    @Override
    public boolean equals(final Object o) {
        // f.a compares two values that may be null: two nulls are equal, otherwise it calls equals
        // on the left one. A null ssid or date therefore only matches another null.
        return this == o || o instanceof WifiData &&
                f.a((Object) ssid, (Object) ((WifiData) o).ssid) &&
                f.a(dateAdded, ((WifiData) o).dateAdded) &&
                type == ((WifiData) o).type;
    }

    @Override
    public int hashCode() {
        // A null field contributes 0. For example, a null ssid, null date and type 2 give
        // 31*(31*0+0)+2 = 2.
        int result = ssid != null ? ssid.hashCode() : 0;
        result = 31 * result + (dateAdded != null ? dateAdded.hashCode() : 0);
        result = 31 * result + type;
        return result;
    }

    @Override
    public String toString() {
        return "WifiData(ssid=" + ssid + ", dateAdded=" + dateAdded + ", type=" + type + ")";
    }

    public static final Creator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Creator {
        @Override
        @SuppressWarnings( "unchecked" )
        public final Object createFromParcel(final Parcel in) {
            // Reads the fields back in the order writeToParcel wrote them: ssid, date, mode.
            return new WifiData(in.readString(), (Date) in.readSerializable(), in.readInt());
        }

        @Override
        public final Object[] newArray(final int size) {
            return new WifiData[size];
        }
    }

    // endregion
}
