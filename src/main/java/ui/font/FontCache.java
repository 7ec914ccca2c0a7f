/*
 * Keeps typefaces in one static map, keyed by string, shared across the whole process.
 */
package ui.font;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/* Caches typefaces */
public class FontCache {
    public static Map<String, Typeface> cache = new HashMap<>();
}
