/*
 * RadioButton whose three constructors each pass the context, the view and the attribute set to
 * ea.a, after superclass setup and only when not running in the layout editor. The constructor
 * that takes only a context passes null attributes.
 */
package com.gartatro.wifisilencer.ui.controls.fonts;

import a.s.ea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

@SuppressWarnings( {"WeakerAccess", "unused", "ConstantConditions"} )
public class CustomRadioButton extends RadioButton {

    public CustomRadioButton(Context context) {
        super(context);
        if (!isInEditMode()) {
            // Skipped in the layout preview, where isInEditMode is true.
            ea.a(context, this, null);
        }
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            ea.a(context, this, attrs);
        }
    }

    public CustomRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            ea.a(context, this, attrs);
        }
    }

}
