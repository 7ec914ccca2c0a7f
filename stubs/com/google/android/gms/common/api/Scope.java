// Stand-in for the sign-in service's scope: one string, read from a parcel as a plain string.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * There is no equals here; the real Scope compares scopes by their string.
 */
public class Scope {
    public static final Parcelable.Creator<Scope> CREATOR = new Parcelable.Creator<Scope>() {
        @Override
        public Scope createFromParcel(Parcel parcel) {
            return new Scope(parcel.readString());
        }

        @Override
        public Scope[] newArray(int size) {
            return new Scope[size];
        }
    };

    public final String scope;

    public Scope(String scope) {
        this.scope = scope;
    }

    public String d() {
        return scope;
    }
}
