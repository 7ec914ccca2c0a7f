/*
 * Holds int resource ids for the sign-in button's text colors, in default, disabled, focused and
 * pressed states for both dark and light schemes, plus a tint. Because these are compile-time
 * constants, any code that uses them inlines the numbers.
 */
package b.e.a.a.c;

public final class a_2 {
    public static final int common_google_signin_btn_text_dark = 2131034155;
    public static final int common_google_signin_btn_text_dark_default = 2131034156;
    public static final int common_google_signin_btn_text_dark_disabled = 2131034157;
    public static final int common_google_signin_btn_text_dark_focused = 2131034158;
    public static final int common_google_signin_btn_text_dark_pressed = 2131034159;
    public static final int common_google_signin_btn_text_light = 2131034160;
    public static final int common_google_signin_btn_text_light_default = 2131034161;
    public static final int common_google_signin_btn_text_light_disabled = 2131034162;
    public static final int common_google_signin_btn_text_light_focused = 2131034163;
    public static final int common_google_signin_btn_text_light_pressed = 2131034164;
    public static final int common_google_signin_btn_tint = 2131034165;
}
