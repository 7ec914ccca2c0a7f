package a.s;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;

import ui.font.FontCache;
import ui.font.FontStyle;

/**
 * Helpers merged into one class: the fonts of the Custom* views, the mode button's background and
 * the reads of tagged parcels (a header int per field: id in the low 16 bits, size in the high 16
 * bits, or 0xFFFF with the size in the next int).
 */
public final class ea {

    /** Applies the typeface of the style the attributes ask for (android:textStyle), cached by style. */
    public static void a(Context context, TextView view, AttributeSet attrs) {
        // With no attributes, or no textStyle among them, the style is normal.
        int textStyle = attrs == null ? Typeface.NORMAL
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", Typeface.NORMAL);
        FontStyle style = FontStyle.regular;
        // There is no break, so the last FontStyle with this value wins. A textStyle that no
        // FontStyle carries stays regular.
        for (FontStyle candidate : FontStyle.values()) {
            if (candidate.value == textStyle) {
                style = candidate;
            }
        }
        // The cache is keyed by the style's name, so every view in one style shares a single
        // Typeface.
        Typeface typeface = FontCache.cache.get(style.name());
        if (typeface == null) {
            typeface = Typeface.create(Typeface.DEFAULT, style.value);
            FontCache.cache.put(style.name(), typeface);
        }
        view.setTypeface(typeface);
    }

    /** A background in color, and in pressedColor while pressed. */
    public static Drawable a(int color, int pressedColor) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
        drawable.addState(new int[0], new ColorDrawable(color));
        return drawable;
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int a(Parcel parcel) {
        int header = parcel.readInt();
        // The size is read before the id check so that an extended size int is consumed first. The
        // end below then counts from the object's first field.
        int size = size(parcel, header);
        // Only the object id 20293 is accepted here; any other header throws.
        if ((header & 0xFFFF) != 20293) {
            throw new IllegalStateException("Expected object header, got " + Integer.toHexString(header));
        }
        // For example, header 20293 | 4 << 16 at position 0 leaves the position at 4, so the
        // object ends at 8.
        return parcel.dataPosition() + size;
    }

    private static int size(Parcel parcel, int header) {
        // 0x00080001 gives size 8. 0xFFFF0001 means the size is the next int.
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    public static int m(Parcel parcel, int header) {
        // The size only moves past an extended size int. The field is read as one int whatever
        // size it declares.
        size(parcel, header);
        return parcel.readInt();
    }

    public static long o(Parcel parcel, int header) {
        size(parcel, header);
        return parcel.readLong();
    }

    public static boolean j(Parcel parcel, int header) {
        // Any non-zero int reads as true.
        return m(parcel, header) != 0;
    }

    private interface Reader<T> {
        T read(Parcel parcel);
    }

    /** Reads a field of the header's size (null when empty) and leaves the position after it. */
    private static <T> T read(Parcel parcel, int header, Reader<T> reader) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        // A size of 0 gives null without calling the reader.
        T value = size == 0 ? null : reader.read(parcel);
        // The position comes from the declared size, not from what the reader consumed, so bytes
        // the reader left unread are skipped.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static String f(Parcel parcel, int header) {
        return read(parcel, header, Parcel::readString);
    }

    public static Bundle c(Parcel parcel, int header) {
        // The Bundle's contents load with this class's class loader.
        return read(parcel, header, in -> in.readBundle(ea.class.getClassLoader()));
    }

    public static <T> T a(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return read(parcel, header, creator::createFromParcel);
    }

    public static <T> ArrayList<T> c(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return read(parcel, header, in -> in.createTypedArrayList(creator));
    }

    /** Skips a field. */
    public static void q(Parcel parcel, int header) {
        // Reads nothing and jumps past the field's size.
        read(parcel, header, in -> null);
    }

    public static void i(Parcel parcel, int end) {
        // The position must be exactly at end. Stopping short fails as well as running past it.
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }
}
