/*
 * Holds styleable attribute arrays for LoadingImageView and SignInButton. Each prefixed constant
 * is an index into its array, so SignInButton_scopeUris, which is 2, selects the third entry of
 * SignInButton.
 */
package b.e.a.a.c;

public final class d_2 {
    public static final int LoadingImageView_circleCrop = 0;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 2;
    public static final int SignInButton_buttonSize = 0;
    public static final int SignInButton_colorScheme = 1;
    public static final int SignInButton_scopeUris = 2;
    public static final int[] LoadingImageView = {2130903161, 2130903297, 2130903298};
    public static final int[] SignInButton = {2130903125, 2130903184, 2130903392};
}
