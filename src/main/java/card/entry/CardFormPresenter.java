/*
 * Drives a card entry form: it validates the card number, expiry and CVC fields, restyles them,
 * and enables the pay button once every field passes. The fragment reports text edits, field
 * completion and focus changes through the listener methods. These methods share focusIndex, the
 * position in fieldIds of the field being edited. isFieldValid reads field text back through the
 * view cast to CardEntryFragment, so the attached view must be that fragment. onFieldCompleted
 * sets allFieldsValid and enables the pay button, and the next onTextChanged clears the flag and
 * disables the button again.
 */
package card.entry;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.cardinput.CardInputListener;

import eu.quamera.pia.PiaInterfaceConfiguration;
import eu.quamera.pia.PiaSDK;
import eu.quamera.pia.R;
import eu.quamera.pia.card.CardBrand;
import eu.quamera.pia.card.CardScheme;
import eu.quamera.pia.data.model.PiaMode;
import eu.quamera.pia.network.model.Card;
import eu.quamera.pia.ui.base.BaseView;
import eu.quamera.pia.ui.base.Presenter;
import eu.quamera.pia.ui.themes.PiaTheme;
import eu.quamera.pia.utils.CardNumberValidator;
import eu.quamera.pia.utils.CvcValidator;
import eu.quamera.pia.utils.ExpiryDateValidator;
import eu.quamera.pia.utils.SdkFlags;
import eu.quamera.pia.utils.StringUtils;

import java.util.Calendar;
import java.util.Locale;

public final class CardFormPresenter implements Presenter, CardInputListener, View.OnFocusChangeListener {

    /**
     * Set by the constructor or attachView and nulled by detachView; isFieldValid and
     * onFocusChange return early while it is null.
     */
    public CardFormView view;

    public final int[] fieldIds;

    /**
     * Index into fieldIds, not a view id; updated by onFieldSelected, onFocusChange and the search
     * in onFieldCompleted.
     */
    public int focusIndex = 0;

    /**
     * True only between a successful onFieldCompleted and the next text change, so it tracks
     * whether the pay button was enabled.
     */
    public boolean allFieldsValid;

    public final CardNumberValidator cardNumberFormatter;

    public final CvcValidator cvcValidator;

    public final ExpiryDateValidator expiryFormatter;

    public Card card;

    public CardFormPresenter(CardFormView view) {
        allFieldsValid = false;
        this.view = view;
        cardNumberFormatter = new CardNumberValidator();
        cvcValidator = new CvcValidator(10, 0);
        expiryFormatter = new ExpiryDateValidator();
        // The CVC field is left out when SdkFlags.SUBMIT_CVV is false, so focus cycling never
        // reaches it.
        fieldIds = SdkFlags.SUBMIT_CVV ? new int[]{R.id.card_number_field, R.id.card_expiry_field, R.id.card_cvv_field}
                : new int[]{R.id.card_number_field, R.id.card_expiry_field};
    }

    /**
     * Checks the current text of the field with the given id. Returns false when no view is
     * attached or when the id matches none of the three fields.
     */
    public boolean isFieldValid(int id) {
        if (view == null) return false;
        boolean result = false;
        if (id == R.id.card_number_field) {
            // In save-card mode a Maestro number is rejected outright, before any length or
            // checksum check.
            if (PiaSDK.getInstance().getPiaMode() == PiaMode.SAVE_CARD) {
                String cardNumber = ((CardEntryFragment) view).getFieldById(R.id.card_number_field).getText().toString();
                if (CardBrand.fromNumber(StringUtils.cleanPatternFromContent(cardNumber)) == CardBrand.MAESTRO) {
                    return false;
                }
            }
            String cardNumber = ((CardEntryFragment) view).getFieldById(id).getText().toString();
            String digits = StringUtils.cleanPatternFromContent(cardNumber);
            if (!digits.isEmpty()) {
                CardBrand cardBrand = CardBrand.fromNumber(digits);
                // The number must map to a supported brand, and its digit count must appear in
                // that brand's validLengths.
                if (cardBrand != CardBrand.NOT_SUPPORTED_CREDIT_CARD) {
                    boolean lengthAllowed = false;
                    for (Integer length : cardBrand.validLengths) {
                        if (digits.length() == length) {
                            lengthAllowed = true;
                            break;
                        }
                    }
                    if (lengthAllowed) {
                        // Luhn checksum, starting from the rightmost digit
                        int sum = 0;
                        boolean doubleDigit = false;
                        try {
                            for (int pos = digits.length() - 1; pos >= 0; pos--) {
                                int digit = Integer.parseInt(StringUtils.safeSubString(digits, pos, pos + 1));
                                // Every second digit from the right is doubled, and a doubled
                                // value above 9 becomes digit % 10 + 1, the sum of its digits, so
                                // 7 gives 14 and then 5. For "18", 8 adds 8 and the doubled 1 adds
                                // 2, giving a sum of 10, which passes.
                                if (doubleDigit) {
                                    digit *= 2;
                                    if (digit > 9) {
                                        digit = digit % 10 + 1;
                                    }
                                }
                                sum += digit;
                                doubleDigit = !doubleDigit;
                            }
                        } catch (NumberFormatException e) {
                            Log.e("b", "validate: ", e);
                            return false;
                        }
                        // Even with a passing checksum, a brand that CardScheme excludes makes the
                        // number invalid.
                        result = sum % 10 == 0 && !CardScheme.Companion.excludesCard(cardBrand);
                    }
                }
            }
        } else if (id == R.id.card_expiry_field) {
            String expDate = ((CardEntryFragment) view).getFieldById(id).getText().toString();
            String digits = StringUtils.cleanPatternFromContent(expDate);
            // The first two digits are the month, and the remaining digits are added to 2000 as
            // the year; "1227" gives month 12, year 2027.
            if (!digits.isEmpty() && digits.length() >= 4) {
                try {
                    int month = Integer.parseInt(StringUtils.safeSubString(digits, 0, 2));
                    if (month >= 1 && month <= 12) {
                        int year = Integer.parseInt(StringUtils.safeSubString(digits, 2, digits.length())) + 2000;
                        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                        int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
                        // Calendar.MONTH counts from 0, so the entered month is shifted down by
                        // one. In March (index 2), month 03 of the current year still passes
                        // because 2 >= 2.
                        if (year == currentYear && month - 1 >= currentMonth) {
                            result = true;
                        } else {
                            // valid up to ten years ahead
                            result = year > currentYear && year <= currentYear + 10;
                        }
                    }
                } catch (NumberFormatException e) {
                    // not a number: the date stays invalid
                }
            }
        } else if (id == R.id.card_cvv_field) {
            // With CVV submission off, the CVC always counts as valid and never blocks completion.
            if (!SdkFlags.SUBMIT_CVV) {
                result = true;
            } else {
                String cvcNumber = ((CardEntryFragment) view).getFieldById(id).getText().toString();
                result = cvcValidator.isValid(cvcNumber);
            }
        }

        return result;
    }

    @Override
    public void onTextChanged(String cardContent) {
        CardEntryFragment fragment = (CardEntryFragment) view;
        // Any edit may invalidate the form, so a pay button enabled earlier is dimmed and
        // disabled.
        if (allFieldsValid) {
            View payButton = fragment.payButton;
            if (fragment.presenter.view != null && payButton != null) {
                payButton.setAlpha(0.5F);
                payButton.setEnabled(false);
            }
        }
        allFieldsValid = false;

        // reset the current field to its neutral look
        EditText field = fragment.getFieldById(fieldIds[focusIndex]);
        field.setError(null);
        field.setBackground(null);
        CardFormPresenter presenter = fragment.presenter;
        boolean hasFocus = field.hasFocus();
        GradientDrawable background = new GradientDrawable();
        // The corner radius falls back to 3 when none is configured. Unlike createFieldBackground,
        // it is not clamped to the field height, and the border stroke is drawn only while the
        // field has focus.
        background.setCornerRadius(PiaInterfaceConfiguration.getInstance().getFieldRoundCorner() == null ? 3.0F
                : PiaInterfaceConfiguration.getInstance().getFieldRoundCorner().intValue());
        background.setColor(PiaTheme.getUiTheme(((CardEntryFragment) presenter.view).getActivity()).getTextFieldBackgroundColor());
        if (hasFocus) {
            background.setStroke(3, PiaTheme.getUiTheme(((CardEntryFragment) presenter.view).getActivity()).getTextFieldBorderColor());
        }
        field.setBackground(background);

        // Brand-dependent updates run only while the card number field is the current one.
        if (fieldIds[focusIndex] == R.id.card_number_field) {
            CardBrand cardBrand = CardBrand.fromNumber(StringUtils.cleanPatternFromContent(cardContent));
            // In pay-with-new-card mode the save switch follows the brand; in any other mode a
            // Maestro number shows a save-card error instead.
            if (PiaSDK.getInstance().getPiaMode() == PiaMode.PAY_WITH_NEW_CARD) {
                // Saving is offered unless the configuration disables it or the brand is Maestro.
                // Otherwise the switch is unchecked, and its track and thumb both get the off
                // tint.
                boolean isSaveCardVisible =
                        !PiaInterfaceConfiguration.getInstance().isDisableSaveCardOption()
                                && cardBrand != CardBrand.MAESTRO;
                fragment.saveCardSwitch.setClickable(isSaveCardVisible);
                if (isSaveCardVisible) {
                    fragment.updateSwitchTint(fragment.saveCardSwitch.isChecked());
                } else {
                    fragment.saveCardSwitch.setChecked(false);
                    Drawable trackDrawable = fragment.saveCardSwitch.getTrackDrawable();
                    int switchOffTintColor = PiaTheme.getUiTheme(fragment.getActivity()).getSwitchOffTintColor();
                    PorterDuff.Mode mode = PorterDuff.Mode.MULTIPLY;
                    trackDrawable.setColorFilter(switchOffTintColor, mode);
                    fragment.saveCardSwitch.getThumbDrawable()
                            .setColorFilter(PiaTheme.getUiTheme(fragment.getActivity()).getSwitchOffTintColor(), mode);
                }
            } else if (cardBrand == CardBrand.MAESTRO) {
                ((CardEntryFragment) view).showFieldError(R.string.pia_error_maestro_save_card);
            }

            // A brand excluded by CardScheme gets its own error in any mode.
            if (CardScheme.Companion.excludesCard(cardBrand)) {
                ((CardEntryFragment) view).showFieldError(R.string.pia_error_pci_dss);
            }
            ((CardEntryFragment) view).updateCardBrand(cardBrand);
            // The CVC validator's expected length follows the brand, so CVC validity can change
            // when only the number changes.
            cvcValidator.expectedLength = cardBrand.getCvvLength();

            // refresh a shown CVC error for the new card brand
            CardEntryFragment cardFragment = (CardEntryFragment) view;
            TextView cvcField = cardFragment.cvvField;
            // Only an error already on screen is rewritten. The brand comes from the number
            // field's text, and the message quotes that brand's CVC length, or is a generic
            // message for an unsupported brand. The field is then redrawn with the error
            // background.
            if (cvcField != null && cvcField.getError() != null) {
                CardBrand enteredBrand = CardBrand.fromNumber(
                        StringUtils.cleanPatternFromContent(cardFragment.cardNumberField.getText().toString()));
                String error = enteredBrand != CardBrand.NOT_SUPPORTED_CREDIT_CARD
                        ? String.format(Locale.ENGLISH, cardFragment.getString(2131821278), Integer.valueOf(enteredBrand.getCvvLength()))
                        : cardFragment.getString(2131821279);
                cardFragment.cvvField.setError(error);
                View errorField = cardFragment.cvvField;
                errorField.setBackground(cardFragment.presenter.createFieldBackground(errorField.getHeight(), false));
            }
        }
    }

    @Override
    public void onFieldSelected(int focusIndex) {
        this.focusIndex = focusIndex;
    }

    @Override
    public void onFieldCleared() {

    }

    @Override
    public void onFieldCompleted() {
        // The current field is marked valid or invalid, and an invalid field keeps focus with
        // nothing else happening.
        boolean isValid = isFieldValid(fieldIds[focusIndex]);
        ((CardEntryFragment) view).applyFieldState(fieldIds[focusIndex], isValid);
        if (!isValid)
            return;
        int adjId;
        // Searches the other fields in a circle, starting after the current one. With three fields
        // and focusIndex 2, it checks 0 and then 1, and stops on returning to 2; the first invalid
        // field found gets focus.
        adjId = (focusIndex + 1) % fieldIds.length;
        boolean found = false;
        while (adjId != focusIndex) {
            if (!isFieldValid(fieldIds[adjId])) {
                found = true;
                break;
            }
            adjId++;
            adjId = adjId % fieldIds.length;
        }
        if (found) {
            ((CardEntryFragment) view).getFieldById(fieldIds[adjId]).requestFocus();
            focusIndex = adjId;
        } else {
            // all fields are valid
            final Activity activity = ((CardEntryFragment) view).getActivity();
            final View currentFocusedView = activity.getCurrentFocus();

            // The keyboard is hidden only if some view holds focus.
            if (currentFocusedView != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
            }
            allFieldsValid = true;
            CardEntryFragment fragment = (CardEntryFragment) view;
            View payButton = fragment.payButton;
            // allFieldsValid is already set at this point, even when the button cannot be enabled
            // here.
            if (fragment.presenter.view == null || payButton == null) {
                return;
            }
            payButton.setAlpha(1.0F);
            payButton.setEnabled(true);
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        if (this.view == null) {
            return;
        }

        // On gaining focus, focusIndex is matched to the view id, and a border stroke is added to
        // the field's existing background. The cast requires that background to be a
        // GradientDrawable.
        if(hasFocus) {
            for (int i = 0; i < this.fieldIds.length; i++) {
                if (this.fieldIds[i] == view.getId()) {
                    this.focusIndex = i;
                }
            }
            EditText field = (EditText) view;
            CardEntryFragment fragment = (CardEntryFragment) this.view;
            if (field != null) {
                GradientDrawable background = (GradientDrawable) field.getBackground();
                if (hasFocus) {
                    background.setStroke(3, PiaTheme.getUiTheme(fragment.getActivity()).getTextFieldBorderColor());
                }
                field.setBackground(background);
            }
        }

        boolean isValid = isFieldValid(view.getId());
        // Valid fields and fields losing focus always get their state shown. A field that just
        // gained focus is marked only if it holds text, so an empty field is not flagged as an
        // error on entry.
        if (isValid || hasFocus && !((EditText) view).getText().toString().isEmpty() || !hasFocus)
            ((CardEntryFragment) this.view).applyFieldState(view.getId(), isValid);

    }

    @Override
    public void attachView(BaseView baseView) {
        // The cast requires the attached view to implement CardFormView; the other methods further
        // cast it to CardEntryFragment.
        view = (CardFormView) baseView;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * Builds a bordered background in the theme's success or error colour. A configured corner
     * radius is capped at half the height, so height 40 with radius 30 gives 20; without a
     * configured radius it stays 3.
     */
    public GradientDrawable createFieldBackground(int height, boolean isValidField) {
        GradientDrawable _background = new GradientDrawable();
        _background.setCornerRadius(3);
        _background.setColor(PiaTheme.getUiTheme(((CardEntryFragment) view).getActivity()).getTextFieldBackgroundColor());
        _background.setStroke(3, isValidField ?
                PiaTheme.getUiTheme(((CardEntryFragment) view).getActivity()).getTextFieldSuccessColor() :
                PiaTheme.getUiTheme(((CardEntryFragment) view).getActivity()).getTextFieldErrorColor());
        if (PiaInterfaceConfiguration.getInstance().getFieldRoundCorner() != null) {
            int radius = PiaInterfaceConfiguration.getInstance().getFieldRoundCorner();
            if (radius >= height / 2) {
                radius = height / 2;
            }
            _background.setCornerRadius(radius);
        }
        return _background;
    }
}
