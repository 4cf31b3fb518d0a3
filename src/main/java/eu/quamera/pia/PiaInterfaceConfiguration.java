package eu.quamera.pia;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;

import eu.quamera.pia.card.CardProcessLauncherInput;
import eu.quamera.pia.data.model.PayButtonText;
import eu.quamera.pia.data.model.PiaLanguage;

/**
 * Interface configuration class.
 * <p/>
 * Configuration class holding interface customization variables and settings.
 */
public class PiaInterfaceConfiguration {

    /**
     * Shared by every caller of getInstance, so a change made here is seen everywhere. The public
     * constructor can still create separate instances.
     */
    public static final PiaInterfaceConfiguration sharedInstance = new PiaInterfaceConfiguration();

    /**
     * Returns the same object on every call.
     */
    public static PiaInterfaceConfiguration getInstance() {
        return sharedInstance;
    }

    /**
     * Fonts stay null until set; null means no custom font was chosen.
     */
    public Typeface buttonFont;
    public Typeface cardIOButtonTextFont;
    public Typeface cardIOTextFont;
    public Typeface fieldFont;
    public Typeface labelFont;

    /**
     * Boxed Integer so that null ("not set") can be told apart from an explicit margin of 0.
     */
    public Integer actionButtonLeftMargin;
    public Integer actionButtonRightMargin;
    public Integer actionButtonBottomMargin;

    /**
     * Starts as PAY and is kept non-null by its setter. The field is public, though, so direct
     * assignment bypasses that.
     */
    public PayButtonText payButtonText;
    /**
     * Null means no corner value was given; 0 is a distinct, explicit value.
     */
    public Integer fieldRoundCorner;
    public Integer buttonRoundCorner;

    public boolean disableCardIO;
    public SpannableString spannableSaveCardText;
    public boolean disableSaveCardOption;
    public boolean skipConfirmationSelected;
    public Drawable logoDrawable;
    public GradientDrawable cardIOButtonBackgroundSelector;
    public boolean saveCardSwitchDefault;
    /**
     * Null until setPiaLanguage is called; nothing here supplies a default.
     */
    public PiaLanguage piaLanguage;

    /**
     * Boolean options all start false and the pay button label starts as PAY. Fonts, margins,
     * corners, drawables and language start null.
     */
    public PiaInterfaceConfiguration() {
        saveCardSwitchDefault = false;
        disableCardIO = false;
        disableSaveCardOption = false;
        skipConfirmationSelected = false;
        payButtonText = PayButtonText.PAY;
    }

    public Typeface getButtonFont() {
        return buttonFont;
    }

    /**
     * (Optional) Select font to be used a buttons.
     *
     * @param buttonFont set chosen typeface
     */
    public void setButtonFont(Typeface buttonFont) {
        this.buttonFont = buttonFont;
    }

    public Typeface getCardIOButtonTextFont() {
        return cardIOButtonTextFont;
    }

    /**
     * (Optional) Select font to be used a scan card button text label.
     *
     * @param cardIOButtonTextFont set chosen typeface
     */
    public void setCardIOButtonTextFont(Typeface cardIOButtonTextFont) {
        this.cardIOButtonTextFont = cardIOButtonTextFont;
    }

    public Typeface getCardIOTextFont() {
        return cardIOTextFont;
    }

    /**
     * (Optional) Select font to be used as card.io text view label font.
     *
     * @param cardIOTextFont set chosen typeface
     */
    public void setCardIOTextFont(Typeface cardIOTextFont) {
        this.cardIOTextFont = cardIOTextFont;
    }

    /**
     * Get the selected font to be used in input fields.
     *
     * @return fieldFont font to be used in input fields.
     */
    public Typeface getFieldFont() {
        return fieldFont;
    }

    /**
     * (Optional) Select font to be used for all input fields.
     *
     * @param fieldFont set chosen typeface
     */
    public void setFieldFont(Typeface fieldFont) {
        this.fieldFont = fieldFont;
    }

    public Typeface getLabelFont() {
        return labelFont;
    }

    /**
     * (Optional) Select font to be used for all labels.
     *
     * @param labelFont set chosen typeface
     */
    public void setLabelFont(Typeface labelFont) {
        this.labelFont = labelFont;
    }

    public SpannableString getSpannableSaveCardText() {
        return spannableSaveCardText;
    }

    /**
     * Set Save Card label text.
     *
     * @param shortLabel set the label text.
     */
    public void setSpannableSaveCardText(SpannableString shortLabel) {
        this.spannableSaveCardText = shortLabel;
    }

    public boolean isSaveCardSwitchDefault() {
        return saveCardSwitchDefault;
    }

    /**
     * Set whether the save card toggle is checked by default.
     *
     * @param saveCardSwitchDefault default checked state.
     */
    public void setSaveCardSwitchDefault(boolean saveCardSwitchDefault) {
        this.saveCardSwitchDefault = saveCardSwitchDefault;
    }

    public Drawable getLogoDrawable() {
        return logoDrawable;
    }

    public PayButtonText getPayButtonText() {
        return payButtonText;
    }

    /**
     * Set pay button text label; null falls back to the default label.
     *
     * @param payButtonText set pay button text label.
     */
    public void setPayButtonText(PayButtonText payButtonText) {
        // A null argument becomes PAY, so after this setter the getter never returns null.
        this.payButtonText = (payButtonText == null) ? PayButtonText.PAY : payButtonText;
    }

    /**
     * Set logo drawable.
     *
     * @param logoDrawable logo drawable.
     */
    public void setLogoDrawable(Drawable logoDrawable) {
        this.logoDrawable = logoDrawable;
    }

    public Integer getActionButtonLeftMargin() {
        return actionButtonLeftMargin;
    }

    /**
     * (Optional) Adjust left margins for the main action buttons.
     *
     * @param actionButtonLeftMargin set left margin
     */
    public void setActionButtonLeftMargin(Integer actionButtonLeftMargin) {
        this.actionButtonLeftMargin = actionButtonLeftMargin;
    }

    public Integer getActionButtonRightMargin() {
        return actionButtonRightMargin;
    }

    /**
     * (Optional) Adjust right margins for the main action buttons.
     *
     * @param actionButtonRightMargin set right margin
     */
    public void setActionButtonRightMargin(Integer actionButtonRightMargin) {
        this.actionButtonRightMargin = actionButtonRightMargin;
    }

    public Integer getActionButtonBottomMargin() {
        return actionButtonBottomMargin;
    }

    /**
     * (Optional) Adjust bottom margins for the main action buttons.
     *
     * @param actionButtonBottomMargin set bottom margin
     */
    public void setActionButtonBottomMargin(Integer actionButtonBottomMargin) {
        this.actionButtonBottomMargin = actionButtonBottomMargin;
    }

    public boolean isDisableSaveCardOption() {
        return disableSaveCardOption;
    }

    /**
     * Hide/show the "Save Card" option.
     *
     * @param disableSaveCardOption set show/hide state.
     */
    public void setDisableSaveCardOption(boolean disableSaveCardOption) {
        this.disableSaveCardOption = disableSaveCardOption;
    }

    /**
     * Returns flag which tells if menu should contain option to register card using camera.
     *
     * @return true if registration from camera is disabled
     */
    public boolean isDisableCardIO(CardProcessLauncherInput cardProcessLauncherInput) {
        // A card process that forbids the scanner wins: the method returns true even if
        // disableCardIO is false. The global flag can't re-enable the scanner for that process.
        // With a null input, only the global flag decides.
        if (cardProcessLauncherInput != null && !cardProcessLauncherInput.getCardProcess().getAllowsCardScanner()) {
            return true;
        }
        // Reached when the input is null or its card process allows the scanner.
        return disableCardIO;
    }

    /**
     * Disable registering a card using the camera.
     *
     * @param disableCardIO set true to disable camera registration.
     */
    public void setDisableCardIO(boolean disableCardIO) {
        this.disableCardIO = disableCardIO;
    }

    public boolean isSkipConfirmationSelected() {
        return skipConfirmationSelected;
    }

    /**
     * @see PiaInterfaceConfiguration#isSkipConfirmationSelected()
     */
    public void setSkipConfirmationSelected(boolean skipConfirmationSelected) {
        this.skipConfirmationSelected = skipConfirmationSelected;
    }

    public Integer getFieldRoundCorner() {
        return fieldRoundCorner;
    }

    /**
     * (Optional) Sets round value for all fields
     *
     * @param value round value
     */
    public void setFieldRoundCorner(Integer value) {
        this.fieldRoundCorner = value;
    }

    public Integer getButtonRoundCorner() {
        return buttonRoundCorner;
    }

    /**
     * (Optional) Sets round value for all buttons
     *
     * @param value round value
     */
    public void setButtonRoundCorner(Integer value) {
        this.buttonRoundCorner = value;
    }

    /**
     * Set BackgroundSelector Drawable for buttons
     *
     * @param background color GradientDrawable
     */
    public void setCardIOButtonBackgroundSelector(GradientDrawable background) {
        this.cardIOButtonBackgroundSelector = background;
    }

    /**
     * @return the selector, or null if not set
     */
    public GradientDrawable getCardIOButtonBackgroundSelector() {
        return cardIOButtonBackgroundSelector;
    }

    public PiaLanguage getPiaLanguage() {
        return piaLanguage;
    }

    /**
     * Sets the language used in the PiaActivity.
     *
     * @param value Language in which PiaActivity is shown
     */
    public void setPiaLanguage(PiaLanguage value) {
        this.piaLanguage = value;
    }
}
