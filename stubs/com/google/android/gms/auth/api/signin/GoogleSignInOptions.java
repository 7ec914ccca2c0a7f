// Stand-in for the sign-in service's options: keeps what the parcel creator reads.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.List;
import java.util.Map;

/**
 * Unlike Play services' GoogleSignInOptions, which is Parcelable, is built through
 * GoogleSignInOptions.Builder and offers the preset DEFAULT_SIGN_IN, this stub has none of these.
 * Its public constructor stores its nine values in public final fields as given.
 */
public class GoogleSignInOptions {
    /** Read by the creator only to initialize this class. */
    public static final Object a = new Object();

    public final int intField1;
    public final List<Scope> scopes;
    public final Account account;
    public final boolean booleanField4;
    public final boolean booleanField5;
    public final boolean booleanField6;
    public final String stringField7;
    public final String stringField8;
    public final Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions;

    public GoogleSignInOptions(int intField1, List<Scope> scopes, Account account, boolean booleanField4,
                               boolean booleanField5, boolean booleanField6, String stringField7,
                               String stringField8, Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions) {
        this.intField1 = intField1;
        this.scopes = scopes;
        this.account = account;
        this.booleanField4 = booleanField4;
        this.booleanField5 = booleanField5;
        this.booleanField6 = booleanField6;
        this.stringField7 = stringField7;
        this.stringField8 = stringField8;
        this.extensions = extensions;
    }
}
