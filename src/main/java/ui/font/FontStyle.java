/*
 * Names three font styles, each carrying its matching Typeface style constant in value.
 */
package ui.font;

import android.graphics.Typeface;

public enum FontStyle {
    regular(Typeface.NORMAL),
    bold(Typeface.BOLD),
    italic(Typeface.ITALIC);

    public int value;

    FontStyle(int _value) {
        value = _value;
    }
}
