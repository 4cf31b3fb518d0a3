/*
 * Holds the 25 colors of the theme interface it implements as public int fields. Each setter
 * stores its argument and each getter returns the stored field, with no checks, defaults or
 * derived values, so a field reads 0 until something sets it. The fields are public, so a direct
 * write skips the setter but is still what the getter returns. Nothing is synchronized or
 * volatile, so a value set on one thread has no guaranteed visibility on another without outside
 * locking. Its members match MutableColorTheme one for one.
 */
package app.startup2;

import eu.quamera.pia.ui.themes.PiaSDKTheme;

public final class AlternateColorTheme implements PiaSDKTheme {
    /**
     * First of the 25 color fields; Java starts each at 0, and no constructor sets other defaults.
     */
    public int backgroundColor;
    public int buttonBackgroundColor;
    public int buttonTextColor;
    /**
     * The five cardIO fields, down to cardIOTextColor, are kept apart from the general button and
     * label fields; setting buttonTextColor leaves cardIOButtonTextColor as it was.
     */
    public int cardIOBackgroundColor;
    public int cardIOButtonBackgroundColor;
    public int cardIOButtonTextColor;
    public int cardIOPreviewFrameColor;
    public int cardIOTextColor;
    public int labelTextColor;
    /**
     * The two switch tints and the thumb color are independent; none is derived from another.
     */
    public int switchOffTintColor;
    public int switchOnTintColor;
    public int switchThumbColor;
    /**
     * Six text field colors, one per role; the error and success colors are not computed from the
     * border or text color.
     */
    public int textFieldBackgroundColor;
    public int textFieldBorderColor;
    public int textFieldErrorColor;
    public int textFieldHintColor;
    public int textFieldSuccessColor;
    public int textFieldTextColor;
    /**
     * A standalone field; no other setter writes it.
     */
    public int tokenCardCVCLayoutBackgroundColor;
    /**
     * Toolbar background, items and title colors are set separately; setting toolbarColor does not
     * change the other two.
     */
    public int toolbarColor;
    public int toolbarItemsColor;
    public int toolbarTitleColor;
    /**
     * The three web view colors, like every field here, stay 0 until set.
     */
    public int webViewLoaderColor;
    public int webViewNavigationBarColor;
    public int webViewNavigationBarItemsColor;

    /**
     * Returns the stored field as is; nothing is computed or cached, so a direct write to the
     * public field shows up here at once.
     */
    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public int getButtonBackgroundColor() {
        return this.buttonBackgroundColor;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public int getButtonTextColor() {
        return this.buttonTextColor;
    }

    /**
     * Reads the cardIO background, which is a different field from the one getBackgroundColor
     * returns.
     */
    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public int getCardIOBackgroundColor() {
        return this.cardIOBackgroundColor;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public int getCardIOButtonBackgroundColor() {
        return this.cardIOButtonBackgroundColor;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public int getCardIOButtonTextColor() {
        return this.cardIOButtonTextColor;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public int getCardIOPreviewFrameColor() {
        return this.cardIOPreviewFrameColor;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public int getCardIOTextColor() {
        return this.cardIOTextColor;
    }

    /**
     * Label text has its own field; it is not shared with buttonTextColor or textFieldTextColor.
     */
    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public int getLabelTextColor() {
        return this.labelTextColor;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public int getSwitchOffTintColor() {
        return this.switchOffTintColor;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public int getSwitchOnTintColor() {
        return this.switchOnTintColor;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public int getSwitchThumbColor() {
        return this.switchThumbColor;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public int getTextFieldBackgroundColor() {
        return this.textFieldBackgroundColor;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public int getTextFieldBorderColor() {
        return this.textFieldBorderColor;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public int getTextFieldErrorColor() {
        return this.textFieldErrorColor;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public int getTextFieldHintColor() {
        return this.textFieldHintColor;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public int getTextFieldSuccessColor() {
        return this.textFieldSuccessColor;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public int getTextFieldTextColor() {
        return this.textFieldTextColor;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public int getTokenCardCVCLayoutBackgroundColor() {
        return this.tokenCardCVCLayoutBackgroundColor;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public int getToolbarColor() {
        return this.toolbarColor;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public int getToolbarItemsColor() {
        return this.toolbarItemsColor;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public int getToolbarTitleColor() {
        return this.toolbarTitleColor;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public int getWebViewLoaderColor() {
        return this.webViewLoaderColor;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public int getWebViewNavigationBarColor() {
        return this.webViewNavigationBarColor;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public int getWebViewNavigationBarItemsColor() {
        return this.webViewNavigationBarItemsColor;
    }

    /**
     * Stores the argument with no range check; any int, including 0 or a negative value, is kept
     * unchanged and returned by getBackgroundColor.
     */
    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public void setButtonBackgroundColor(int color) {
        this.buttonBackgroundColor = color;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public void setButtonTextColor(int color) {
        this.buttonTextColor = color;
    }

    /**
     * Writes only cardIOBackgroundColor; the general backgroundColor is untouched.
     */
    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public void setCardIOBackgroundColor(int color) {
        this.cardIOBackgroundColor = color;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public void setCardIOButtonBackgroundColor(int color) {
        this.cardIOButtonBackgroundColor = color;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public void setCardIOButtonTextColor(int color) {
        this.cardIOButtonTextColor = color;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public void setCardIOPreviewFrameColor(int color) {
        this.cardIOPreviewFrameColor = color;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public void setCardIOTextColor(int color) {
        this.cardIOTextColor = color;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public void setLabelTextColor(int color) {
        this.labelTextColor = color;
    }

    /**
     * Off and on tints have separate setters; calling one leaves the other at its prior value.
     */
    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public void setSwitchOffTintColor(int color) {
        this.switchOffTintColor = color;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public void setSwitchOnTintColor(int color) {
        this.switchOnTintColor = color;
    }

    /**
     * The thumb color has its own setter; setting either tint does not set it.
     */
    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public void setSwitchThumbColor(int color) {
        this.switchThumbColor = color;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public void setTextFieldBackgroundColor(int color) {
        this.textFieldBackgroundColor = color;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public void setTextFieldBorderColor(int color) {
        this.textFieldBorderColor = color;
    }

    /**
     * Error and success colors are set independently; setting one does not clear the other.
     */
    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public void setTextFieldErrorColor(int color) {
        this.textFieldErrorColor = color;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public void setTextFieldHintColor(int color) {
        this.textFieldHintColor = color;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public void setTextFieldSuccessColor(int color) {
        this.textFieldSuccessColor = color;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public void setTextFieldTextColor(int color) {
        this.textFieldTextColor = color;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public void setTokenCardCVCLayoutBackgroundColor(int color) {
        this.tokenCardCVCLayoutBackgroundColor = color;
    }

    /**
     * Sets only the toolbar background; toolbarItemsColor and toolbarTitleColor need their own
     * calls.
     */
    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public void setToolbarColor(int color) {
        this.toolbarColor = color;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public void setToolbarItemsColor(int color) {
        this.toolbarItemsColor = color;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public void setToolbarTitleColor(int color) {
        this.toolbarTitleColor = color;
    }

    /**
     * The last three setters cover the web view; each is one unsynchronized field write, with no
     * notification to anything holding this theme.
     */
    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public void setWebViewLoaderColor(int color) {
        this.webViewLoaderColor = color;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public void setWebViewNavigationBarColor(int color) {
        this.webViewNavigationBarColor = color;
    }

    /**
     * Writes the navigation bar items color only; webViewNavigationBarColor keeps its value.
     */
    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public void setWebViewNavigationBarItemsColor(int color) {
        this.webViewNavigationBarItemsColor = color;
    }
}
