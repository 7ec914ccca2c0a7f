/*
 * Rebuilds GoogleSignInOptions from a parcel. Tagged fields are read until the parcel position
 * reaches the end value from ea.a: id 1 is an int, 2 a Scope list, 3 an Account, 4 to 6 booleans,
 * 7 and 8 strings, and 9 a list of extension parcelables. Ids that are not recognized go to ea.q.
 * After reading, the extension list is turned into a map before the constructor is called.
 */
package b.e.a.a.b.a.a;

import a.s.ea;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class c_2 implements Parcelable.Creator<GoogleSignInOptions> {
    @Override
    public final GoogleSignInOptions createFromParcel(Parcel parcel) {
        int end = ea.a(parcel);
        List extensions = null;
        ArrayList scopes = null;
        Account account = null;
        String stringField7 = null;
        String stringField8 = null;
        int intField1 = 0;
        boolean booleanField4 = false;
        boolean booleanField5 = false;
        boolean booleanField6 = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits select the field, and the full int is handed on to each reader.
            switch (65535 & readInt) {
                case 1:
                    intField1 = ea.m(parcel, readInt);
                    break;
                case 2:
                    scopes = ea.c(parcel, readInt, Scope.CREATOR);
                    break;
                case 3:
                    account = ea.a(parcel, readInt, Account.CREATOR);
                    break;
                case 4:
                    booleanField4 = ea.j(parcel, readInt);
                    break;
                case 5:
                    booleanField5 = ea.j(parcel, readInt);
                    break;
                case 6:
                    booleanField6 = ea.j(parcel, readInt);
                    break;
                case 7:
                    stringField7 = ea.f(parcel, readInt);
                    break;
                case 8:
                    stringField8 = ea.f(parcel, readInt);
                    break;
                case 9:
                    // Extensions are decoded with their own creator and collected as a raw list,
                    // which is cast to the typed list below.
                    extensions = ea.c(parcel, readInt, GoogleSignInOptionsExtensionParcelable.CREATOR);
                    break;
                default:
                    ea.q(parcel, readInt);
                    break;
            }
        }
        ea.i(parcel, end);
        // Value unused; the read only triggers class initialization
        Object staticField = GoogleSignInOptions.a;
        // The map is created even when field 9 is absent, so the constructor gets an empty map
        // rather than null.
        Map<Integer, GoogleSignInOptionsExtensionParcelable> extensionMap = new HashMap<>();
        if (extensions != null) {
            for (GoogleSignInOptionsExtensionParcelable extension : (List<GoogleSignInOptionsExtensionParcelable>) extensions) {
                // Extensions are keyed by extension.d(); if two extensions share a key, the one
                // that comes later in the list replaces the earlier one.
                extensionMap.put(extension.d(), extension);
            }
        }
        // The booleans keep false and the strings keep null when their ids are missing from the
        // parcel.
        return new GoogleSignInOptions(intField1, scopes, account, booleanField4, booleanField5, booleanField6, stringField7, stringField8, extensionMap);
    }

    @Override
    public final GoogleSignInOptions[] newArray(int size) {
        return new GoogleSignInOptions[size];
    }
}
