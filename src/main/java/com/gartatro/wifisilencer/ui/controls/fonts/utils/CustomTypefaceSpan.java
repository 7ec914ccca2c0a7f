/*
 * TypefaceSpan that passes a null family name to its superclass and applies the public typeface
 * field to the paint when drawing and when measuring, so measured width matches what is drawn.
 */
package com.gartatro.wifisilencer.ui.controls.fonts.utils;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

@SuppressWarnings({"NonConstantFieldWithUpperCaseName", "WeakerAccess"})
public class CustomTypefaceSpan extends TypefaceSpan {

  // Callers set this after construction; it starts null.
  public Typeface typeface;

  protected CustomTypefaceSpan() {
    super((String) null);
  }

  @Override public void updateDrawState(final TextPaint paint) {
    paint.setTypeface(typeface);
  }

  @Override public void updateMeasureState(final TextPaint paint) {
    paint.setTypeface(typeface);
  }
}
