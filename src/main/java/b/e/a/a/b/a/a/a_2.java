/*
 * Rebuilds a GoogleSignInAccount from a parcel. Each header int read inside the bound from ea.a
 * names one of twelve fields: id 1 is an int, id 8 a long, id 6 a Uri, id 10 a list of Scope, and
 * the other ids are strings. Ids outside 1 to 12 go to ea.q. Fields that are missing keep 0 or
 * null, and the constructor receives them in field-id order.
 */
package b.e.a.a.b.a.a;

import a.s.ea;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class a_2 implements Parcelable.Creator<GoogleSignInAccount> {
    @Override
    public final GoogleSignInAccount createFromParcel(Parcel parcel) {
        long longField8 = 0;
        int end = ea.a(parcel);
        String stringField11 = null;
        ArrayList scopes = null;
        String stringField9 = null;
        String stringField7 = null;
        String stringField5 = null;
        String stringField4 = null;
        String stringField3 = null;
        Uri uri = null;
        String stringField2 = null;
        String stringField12 = null;
        int intField1 = 0;
        // The loop keeps only the last value it reads for an id, so a repeated field overwrites
        // the earlier one.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    intField1 = ea.m(parcel, readInt);
                    break;
                case 2:
                    stringField2 = ea.f(parcel, readInt);
                    break;
                case 3:
                    stringField3 = ea.f(parcel, readInt);
                    break;
                case 4:
                    stringField4 = ea.f(parcel, readInt);
                    break;
                case 5:
                    stringField5 = ea.f(parcel, readInt);
                    break;
                case 6:
                    // The Uri is read through Uri.CREATOR, so it comes back as a Uri object rather
                    // than a string.
                    uri = ea.a(parcel, readInt, Uri.CREATOR);
                    break;
                case 7:
                    stringField7 = ea.f(parcel, readInt);
                    break;
                case 8:
                    longField8 = ea.o(parcel, readInt);
                    break;
                case 9:
                    stringField9 = ea.f(parcel, readInt);
                    break;
                case 10:
                    // Scopes are read as a list built with Scope.CREATOR and stay null if field 10
                    // is absent.
                    scopes = ea.c(parcel, readInt, Scope.CREATOR);
                    break;
                case 11:
                    stringField11 = ea.f(parcel, readInt);
                    break;
                case 12:
                    stringField12 = ea.f(parcel, readInt);
                    break;
                default:
                    ea.q(parcel, readInt);
                    break;
            }
        }
        ea.i(parcel, end);
        // The arguments follow field ids 1 through 12, so adding a field means matching both the
        // case number and its position here.
        return new GoogleSignInAccount(intField1, stringField2, stringField3, stringField4, stringField5, uri, stringField7, longField8, stringField9, scopes, stringField11, stringField12);
    }

    @Override
    public final GoogleSignInAccount[] newArray(int size) {
        return new GoogleSignInAccount[size];
    }
}
