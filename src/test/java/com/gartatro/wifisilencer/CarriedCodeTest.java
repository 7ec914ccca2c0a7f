/*
 * Robolectric tests for helpers the app carries: the font controls, the tagged-parcel reads behind
 * the sign-in creators, the icon settings, the non-null checks and WifiData's parcel round trip.
 * The local writer field builds parcels in the layout that ea reads: a header int with the id and
 * all-ones high bits, then the size in its own int.
 */
package com.gartatro.wifisilencer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.widget.TextView;

import app.storage.SettingsStore;

import com.gartatro.wifisilencer.model.WifiData;
import com.gartatro.wifisilencer.ui.controls.fonts.CustomButton;
import com.gartatro.wifisilencer.ui.controls.fonts.CustomEditText;
import com.gartatro.wifisilencer.ui.controls.fonts.CustomRadioButton;
import com.gartatro.wifisilencer.ui.controls.fonts.CustomTextView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.wifisilencer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.function.Consumer;

import ui.font.FontCache;

@RunWith(RobolectricTestRunner.class)
public class CarriedCodeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void fontControlsApplyTheStyleTheyAskFor() {
        // Clears the SettingsStore singleton so the activity builds a new store instead of reusing
        // one left by another test.
        SettingsStore.instance = null;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView moreInfo = activity.findViewById(R.id.textViewMoreInfoWifiMonitoring);
        assertEquals(Typeface.ITALIC, moreInfo.getTypeface().getStyle());
        // The view must have the very typeface cached under the name italic, which shows that the
        // style's typeface went into the cache and was reused.
        assertSame(FontCache.cache.get("italic"), moreInfo.getTypeface());

        CustomTextView bold = new CustomTextView(activity,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.textStyle, "bold").build());
        assertEquals(Typeface.BOLD, bold.getTypeface().getStyle());
        CustomButton button = new CustomButton(activity);
        assertFalse(button.isAllCaps());
        // Built without attributes, each control falls back to the regular style's cached
        // typeface.
        assertSame(FontCache.cache.get("regular"), button.getTypeface());
        assertSame(FontCache.cache.get("regular"), new CustomEditText(activity).getTypeface());
        assertSame(FontCache.cache.get("regular"), new CustomRadioButton(activity).getTypeface());
    }

    /** Writes a tagged field: its id and size header, then what value writes. */
    private static void field(Parcel parcel, int id, Consumer<Parcel> value) {
        // All-ones high bits tell the reader that the size follows in the next int; the id takes
        // the low 16 bits.
        parcel.writeInt(0xFFFF0000 | id);
        int sizeAt = parcel.dataPosition();
        // Placeholder size, overwritten once the value's length is known.
        parcel.writeInt(0);
        value.accept(parcel);
        int end = parcel.dataPosition();
        parcel.setDataPosition(sizeAt);
        // The size counts only the bytes after the size int. A single writeInt leaves end at
        // sizeAt + 8, so the size written is 4.
        parcel.writeInt(end - sizeAt - 4);
        // Moves back to the end so that the next field follows this one.
        parcel.setDataPosition(end);
    }

    @Test
    public void signInCreatorsReadATaggedParcel() {
        Parcel parcel = Parcel.obtain();
        // The outer field carries the id that ea.a(Parcel) checks as the object header. Its size
        // lets the reader compute where the object ends.
        field(parcel, 20293, object -> {
            field(object, 1, p -> p.writeInt(3));
            field(object, 2, p -> p.writeString("id-1"));
            field(object, 6, p -> Uri.writeToParcel(p, Uri.parse("content://photo")));
            field(object, 8, p -> p.writeLong(42L));
            field(object, 10, p -> {
                p.writeInt(1);
                p.writeInt(1);
                p.writeString("email");
            });
            // An extra field the test asserts nothing about. The creator still has to step past it
            // to land exactly on the object's end.
            field(object, 99, p -> p.writeString("a newer field"));
        });
        // Rewinds so that the creator starts at the object header.
        parcel.setDataPosition(0);
        GoogleSignInAccount account = new b.e.a.a.b.a.a.a_2().createFromParcel(parcel);
        assertEquals(3, account.intField1);
        assertEquals("id-1", account.stringField2);
        // Field 3 is never written, so this value stays null.
        assertNull(account.stringField3);
        assertEquals(Uri.parse("content://photo"), account.uri);
        assertEquals(42L, account.longField8);
        assertEquals("email", account.scopes.get(0).d());

        Bundle extras = new Bundle();
        extras.putString("key", "value");
        parcel = Parcel.obtain();
        field(parcel, 20293, object -> {
            field(object, 4, p -> p.writeInt(1));
            field(object, 9, p -> {
                p.writeInt(1);
                p.writeInt(1);
                // Field 9 nests a complete tagged object with its own header, which is read back
                // as the extension keyed 7.
                field(p, 20293, extension -> {
                    field(extension, 2, q -> q.writeInt(7));
                    field(extension, 3, q -> q.writeBundle(extras));
                });
            });
        });
        parcel.setDataPosition(0);
        GoogleSignInOptions options = new b.e.a.a.b.a.a.c_2().createFromParcel(parcel);
        assertTrue(options.booleanField4);
        assertNull(options.scopes);
        assertEquals("value", options.extensions.get(7).bundle.getString("key"));
    }

    @Test
    public void aFieldRunningPastItsObjectFailsTheRead() {
        Parcel parcel = Parcel.obtain();
        // The object header claims a size of 4 in its high bits. The field that follows takes 12
        // bytes (header, size int, value), so the read ends past the object's end and the end
        // check throws.
        parcel.writeInt(20293 | 4 << 16);
        field(parcel, 1, p -> p.writeInt(3));
        parcel.setDataPosition(0);
        assertThrows(IllegalStateException.class, () -> new b.e.a.a.b.a.a.a_2().createFromParcel(parcel));
    }

    @Test
    public void iconSettingsReadTheAppIcon() {
        c.a.a.a.a.g.n icon = c.a.a.a.a.g.n.a(app, "settings");
        assertEquals(R.drawable.ic_launcher, icon.b);
        assertEquals(48, icon.c_3);
        assertEquals(48, icon.d);
    }

    @Test
    public void nullChecksNameTheMethodAndParameter() {
        IllegalArgumentException parameter = assertThrows(IllegalArgumentException.class,
                () -> SettingsStore.getInstance(null));
        // The test pins the exact message as well as the class of the top stack frame.
        assertEquals("Parameter specified as non-null is null: method app.storage.SettingsStore.getInstance, "
                + "parameter context", parameter.getMessage());
        assertEquals(SettingsStore.Factory.class.getName(), parameter.getStackTrace()[0].getClassName());
        // The value check throws IllegalStateException with the parameter name in the message,
        // unlike the parameter check above.
        IllegalStateException value = assertThrows(IllegalStateException.class, () -> d.b.b.f.a((Object) null, "value"));
        assertEquals("value must not be null", value.getMessage());
    }

    @Test
    public void wifiDataSurvivesAParcel() {
        WifiData data = new WifiData("Home", new Date(5), 2);
        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        // Rewinds before reading, because writing leaves the position at the end of the data.
        parcel.setDataPosition(0);
        assertEquals(data, WifiData.CREATOR.createFromParcel(parcel));
    }
}
