/*
 * Button that, outside the layout editor, turns off automatic upper-casing and then passes its
 * context, itself and any XML attributes to ea.a. All three constructors go through applyFont.
 */
package com.gartatro.wifisilencer.ui.controls.fonts;

import a.s.ea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

@SuppressWarnings( {"WeakerAccess", "unused", "ConstantConditions"} )
public class CustomButton extends Button {

    public CustomButton(Context context) {
        super(context);
        applyFont(context, null);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context, attrs);
    }

    public final void applyFont(final Context context, final AttributeSet attrs) {
        // In the layout preview isInEditMode is true, so the method returns before changing caps
        // or calling ea.a.
        if (isInEditMode()) {
            return;
        }

        //prevent buttons from by default having uppercase text
        setAllCaps(false);

        // The constructor that takes only a context passes null attrs here.
        ea.a(context, this, attrs);
    }
}
