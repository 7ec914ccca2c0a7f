// Stand-in for the sign-in service's account: keeps what the parcel creator reads.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import com.google.android.gms.common.api.Scope;

import java.util.List;

/**
 * Unlike Play services' GoogleSignInAccount, which is Parcelable and hands its data out through
 * getters such as getEmail and getGrantedScopes, this stub is a plain holder with no parcel
 * support, no getters and no equals or hashCode. It keeps only the constructor's twelve values in
 * public final fields.
 */
public class GoogleSignInAccount {
    public final int intField1;
    public final String stringField2;
    public final String stringField3;
    public final String stringField4;
    public final String stringField5;
    public final Uri uri;
    public final String stringField7;
    public final long longField8;
    public final String stringField9;
    public final List<Scope> scopes;
    public final String stringField11;
    public final String stringField12;

    public GoogleSignInAccount(int intField1, String stringField2, String stringField3, String stringField4,
                               String stringField5, Uri uri, String stringField7, long longField8,
                               String stringField9, List<Scope> scopes, String stringField11, String stringField12) {
        this.intField1 = intField1;
        this.stringField2 = stringField2;
        this.stringField3 = stringField3;
        this.stringField4 = stringField4;
        this.stringField5 = stringField5;
        this.uri = uri;
        this.stringField7 = stringField7;
        this.longField8 = longField8;
        this.stringField9 = stringField9;
        this.scopes = scopes;
        this.stringField11 = stringField11;
        this.stringField12 = stringField12;
    }
}
