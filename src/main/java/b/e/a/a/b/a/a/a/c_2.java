/*
 * Rebuilds a GoogleSignInOptionsExtensionParcelable from a parcel by reading tagged fields until
 * the parcel position reaches the end value from ea.a. Field ids 1 and 2 fill the two ints, and id
 * 3 fills the Bundle. Any other id goes to ea.q. A field that is absent keeps 0 or null.
 */
package b.e.a.a.b.a.a.a;

import a.s.ea;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;

public final class c_2 implements Parcelable.Creator<GoogleSignInOptionsExtensionParcelable> {
    @Override
    public final GoogleSignInOptionsExtensionParcelable createFromParcel(Parcel parcel) {
        int intField1 = 0;
        Bundle bundle = null;
        int end = ea.a(parcel);
        int intField2 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header int select the field, so the header 0x00040003 gives
            // field 3.
            switch (65535 & readInt) {
                case 1:
                    intField1 = ea.m(parcel, readInt);
                    break;
                case 2:
                    intField2 = ea.m(parcel, readInt);
                    break;
                case 3:
                    bundle = ea.c(parcel, readInt);
                    break;
                default:
                    ea.q(parcel, readInt);
                    break;
            }
        }
        // This runs once the loop has reached end and before the object is built.
        ea.i(parcel, end);
        return new GoogleSignInOptionsExtensionParcelable(intField1, intField2, bundle);
    }

    @Override
    public final GoogleSignInOptionsExtensionParcelable[] newArray(int size) {
        return new GoogleSignInOptionsExtensionParcelable[size];
    }
}
