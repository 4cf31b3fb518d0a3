/*
 * Holds the 25 colors of the theme interface as public int fields, each read by a getter and
 * written by a setter with no checks or derived values. A fresh instance reports 0 for every color
 * until set. Direct writes to the public fields skip the setters yet are what the getters return.
 * Without volatile or locking, a color set on one thread has no guaranteed visibility on another.
 * Its members match AlternateColorTheme one for one.
 */
package app.startup2;

import eu.quamera.pia.ui.themes.PiaSDKTheme;

public final class MutableColorTheme implements PiaSDKTheme {
    /**
     * Java starts this and every other color field at 0; there is no constructor that sets other
     * defaults.
     */
    public int backgroundColor;
    public int buttonBackgroundColor;
    public int buttonTextColor;
    /**
     * The cardIO fields form their own group; the general background and button setters never
     * write them.
     */
    public int cardIOBackgroundColor;
    public int cardIOButtonBackgroundColor;
    public int cardIOButtonTextColor;
    public int cardIOPreviewFrameColor;
    public int cardIOTextColor;
    public int labelTextColor;
    /**
     * Switch off, on and thumb colors are stored separately, with no derivation between them.
     */
    public int switchOffTintColor;
    public int switchOnTintColor;
    public int switchThumbColor;
    /**
     * One field per text field role; error and success are not computed from the border or text
     * color.
     */
    public int textFieldBackgroundColor;
    public int textFieldBorderColor;
    public int textFieldErrorColor;
    public int textFieldHintColor;
    public int textFieldSuccessColor;
    public int textFieldTextColor;
    /**
     * A standalone field written only by its own setter or by a direct assignment.
     */
    public int tokenCardCVCLayoutBackgroundColor;
    /**
     * Toolbar background, items and title colors are independent; each needs its own call.
     */
    public int toolbarColor;
    public int toolbarItemsColor;
    public int toolbarTitleColor;
    /**
     * The web view loader and navigation bar colors stay 0 until set.
     */
    public int webViewLoaderColor;
    public int webViewNavigationBarColor;
    public int webViewNavigationBarItemsColor;

    /**
     * Returns the stored field unchanged; nothing is cached, so a direct field write is seen on
     * the next call.
     */
    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public int getButtonBackgroundColor() {
        return this.buttonBackgroundColor;
    }

    /**
     * Button text is distinct from cardIOButtonTextColor and labelTextColor.
     */
    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public int getButtonTextColor() {
        return this.buttonTextColor;
    }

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

    /**
     * Reads the cardIO text color, which the general text setters never change.
     */
    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public int getCardIOTextColor() {
        return this.cardIOTextColor;
    }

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

    /**
     * Text field background is separate from textFieldBorderColor; setting one leaves the other.
     */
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

    /**
     * Returns the single field for this layout's background, not shared with any other getter.
     */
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
     * Stores any int unchanged, including 0 or a negative value; there is no range or alpha check.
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
     * Writes only the cardIO background; backgroundColor keeps its value.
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
     * Sets the off tint alone; the on tint and thumb color keep their values.
     */
    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public void setSwitchOffTintColor(int color) {
        this.switchOffTintColor = color;
    }

    @Override // eu.quamera.pia.ui.themes.PiaSDKTheme
    public void setSwitchOnTintColor(int color) {
        this.switchOnTintColor = color;
    }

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
     * Sets the error color only; textFieldSuccessColor is not cleared or changed.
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
     * Changes only the toolbar background; items and title colors need their own setters.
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
     * Each web view setter is a single unsynchronized field write, with no notification to
     * anything holding this theme.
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
