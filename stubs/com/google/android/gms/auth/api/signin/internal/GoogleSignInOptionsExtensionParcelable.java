// Stand-in for the sign-in service's options extension: keeps what the parcel creator reads.
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;

public class GoogleSignInOptionsExtensionParcelable {
    public static final b.e.a.a.b.a.a.a.c_2 CREATOR = new b.e.a.a.b.a.a.a.c_2();

    public final int intField1;
    public final int intField2;
    public final Bundle bundle;

    public GoogleSignInOptionsExtensionParcelable(int intField1, int intField2, Bundle bundle) {
        this.intField1 = intField1;
        this.intField2 = intField2;
        this.bundle = bundle;
    }

    /** The extension type, which the options key their extensions by. */
    public int d() {
        return intField2;
    }
}
