/*
 * Shows a card form with number, expiry and security-code fields, and hands the typed card to the
 * host activity when the pay button is pressed. onCreate builds a CardFormPresenter, and
 * onCreateView gives each field a text watcher built around that presenter and sets the presenter
 * as its focus listener. The public methods applyFieldState, updateCardBrand and showFieldError
 * change a field's error, background, brand icon, CVV length limit and label. A card passed in the
 * arguments or the saved state fills the fields at creation, onSaveInstanceState writes it back
 * under the same key, and onResume reapplies the theme colors each time the fragment is shown.
 */
package card.entry;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import app.cardinput.CardNumberFormatter;
import app.cardinput.MaxLengthTextWatcher;

import eu.quamera.pia.PiaInterfaceConfiguration;
import eu.quamera.pia.PiaSDK;
import eu.quamera.pia.R;
import eu.quamera.pia.card.CardBrand;
import eu.quamera.pia.card.CardScheme;
import eu.quamera.pia.cardio.CreditCard;
import eu.quamera.pia.data.model.PayButtonText;
import eu.quamera.pia.data.model.PiaMode;
import eu.quamera.pia.network.model.Card;
import eu.quamera.pia.ui.base.BaseFragment;
import eu.quamera.pia.ui.base.Presenter;
import eu.quamera.pia.ui.card.ExpiryWatcher;
import eu.quamera.pia.ui.custom.PiaButton;
import eu.quamera.pia.ui.custom.PiaTextView;
import eu.quamera.pia.ui.main.PiaActivity;
import eu.quamera.pia.ui.main.PiaHostListener;
import eu.quamera.pia.ui.themes.PiaTheme;
import eu.quamera.pia.utils.SdkFlags;
import eu.quamera.pia.utils.StringUtils;

import java.util.Locale;

/**
 * Credit Card Form.
 * The credit card form allows user to manually input credit card information; credit card number,
 * card expiry date and card verification value.
 */
public class CardEntryFragment extends BaseFragment implements CardFormView {
    /**
     * Zero, used both as the start index when splitting the detected card number and as the width
     * and height measure spec in styleField, where 0 means MeasureSpec.UNSPECIFIED with size 0.
     */
    public static final int DEFAULT_FLAG =0;

    /**
     * Created in onCreate and returned by getPresenter; it must exist before onCreateView, which
     * registers it as the focus listener of all three fields and reads its view field.
     */
    public CardFormPresenter presenter;

    public EditText cardNumberField;
    public EditText expiryField;
    public EditText cvvField;
    public PiaButton payButton;
    /**
     * Same view as cvcLabel, since both are found by the card_cvv_text_view id; updateCardBrand
     * sets its text, while onResume colors it through cvcLabel.
     */
    public TextView cvvLabel;
    public LinearLayout saveCardLayout;
    public SwitchCompat saveCardSwitch;
    public PiaTextView saveCardText;
    public RelativeLayout contentLayout;
    public PiaTextView cardNumberLabel;
    public PiaTextView expiryLabel;
    public PiaTextView cvcLabel;

    /**
     * Its maxLength is set by updateCardBrand to the CVV length of the current brand.
     */
    public MaxLengthTextWatcher cvvWatcher;
    /**
     * Stays null when the activity does not implement PiaHostListener; the pay button and the
     * amount text cast it to PiaActivity.
     */
    public PiaHostListener host;
    /**
     * Read from the bundle key BUNDLE_DETECTED_CREDIT_CARD and written back under the same key on
     * save; it may be null.
     */
    public CreditCard detectedCard;

    public CardEntryFragment() {
        // Required empty public constructor
    }

    @Override
    public final Presenter getPresenter() {
        return presenter;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Any other activity leaves host null, and the call at the end of onCreateView is then
        // skipped.
        if (getActivity() instanceof PiaHostListener) {
            host = (PiaHostListener) getActivity();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CardFormPresenter(this);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pia_chipping__fragment_cardentry, container, false);

        // Restore the detected card from the saved state, or else from the fragment arguments
        if (savedInstanceState == null) {
            // Arguments are only a fallback: after a recreation the saved bundle is used, so the
            // card stored by onSaveInstanceState wins over the one first passed in.
            savedInstanceState = getArguments();
        }
        if (savedInstanceState != null) {
            detectedCard = savedInstanceState.getParcelable("BUNDLE_DETECTED_CREDIT_CARD");
        }

        // ADJUST_PAN makes the window pan to keep the focused field visible above the keyboard
        // instead of resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        cvvLabel = view.findViewById(R.id.card_cvv_text_view);
        // Starts with the generic name; updateCardBrand replaces it once a brand is known.
        cvvLabel.setText(String.format(getString(R.string.pia_chipping__credit_card_cvv_label_text),
                "CVC/CVV/CID"));

        saveCardLayout = view.findViewById(R.id.save_card_layout_id);
        saveCardText = view.findViewById(R.id.save_card_text_view_id);
        cardNumberLabel = view.findViewById(R.id.card_number_text_view);
        expiryLabel = view.findViewById(R.id.credit_card_expiry_text_view);
        cvcLabel = view.findViewById(R.id.card_cvv_text_view);

        saveCardSwitch = view.findViewById(R.id.save_card_switch_id);
        contentLayout = view.findViewById(R.id.color_view);
        cardNumberField = view.findViewById(R.id.card_number_field);
        // The callback empties the selection menu before it is shown, so the number field offers
        // no cut, copy or paste actions.
        cardNumberField.setCustomSelectionActionModeCallback(new CardMenuCallback());
        cardNumberField.setTextIsSelectable(false);
        cardNumberField.setAutofillHints(View.AUTOFILL_HINT_CREDIT_CARD_NUMBER);

        CardNumberFormatter creditCardFormatter = new CardNumberFormatter(presenter, cardNumberField);
        cardNumberField.addTextChangedListener(creditCardFormatter);
        cardNumberField.setOnFocusChangeListener(presenter);

        payButton = view.findViewById(R.id.actionBtn);

        // Pay starts disabled and at half opacity; the presenter check only passes if it kept the
        // view it was given in onCreate.
        if (presenter.view != null && payButton != null) {
            payButton.setAlpha(0.5f);
            payButton.setEnabled(false);
        }

        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Each margin comes from the interface configuration, with a null value read as 0; the top
        // margin is always 0 and the button is pinned to the parent's bottom.
        layoutParams.setMargins(PiaInterfaceConfiguration.getInstance().getActionButtonLeftMargin() != null
                        ? PiaInterfaceConfiguration.getInstance().getActionButtonLeftMargin()
                        : 0,
                0,
                PiaInterfaceConfiguration.getInstance().getActionButtonRightMargin() != null
                        ? PiaInterfaceConfiguration.getInstance().getActionButtonRightMargin()
                        : 0,
                PiaInterfaceConfiguration.getInstance().getActionButtonBottomMargin() != null
                        ? PiaInterfaceConfiguration.getInstance().getActionButtonBottomMargin()
                        : 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        payButton.setLayoutParams(layoutParams);

        expiryField = view.findViewById(R.id.card_expiry_field);
        ExpiryWatcher expiryWatcher = new ExpiryWatcher(presenter);
        expiryField.addTextChangedListener(expiryWatcher);
        expiryField.setOnFocusChangeListener(presenter);

        cvvField = view.findViewById(R.id.card_cvv_field);
        cvvWatcher = new MaxLengthTextWatcher(presenter);
        cvvField.addTextChangedListener(cvvWatcher);
        cvvField.setOnFocusChangeListener(presenter);

        // Pay hands the typed card (digits only; the CVC only when it is asked for) and the save
        // choice to the host.
        payButton.setOnClickListener(v -> ((PiaActivity) host).registerCard(new Card(
                StringUtils.cleanPatternFromContent(cardNumberField.getText().toString()),
                StringUtils.cleanPatternFromContent(expiryField.getText().toString()),
                SdkFlags.SUBMIT_CVV ? cvvField.getText().toString() : null,
                CardBrand.fromNumber(StringUtils.cleanPatternFromContent(cardNumberField.getText().toString())).schemeCode),
                saveCardSwitch.isChecked()));

        // With CVV submission off, both the label and the field are hidden and the click handler
        // sends a null CVV.
        if (!SdkFlags.SUBMIT_CVV) {
            view.findViewById(R.id.card_cvv_text_view).setVisibility(View.GONE);
            view.findViewById(R.id.card_cvv_field).setVisibility(View.GONE);
        }

        // In save-card mode the switch row is hidden and the switch gets neither a listener nor a
        // default, which is why onResume skips tinting it in this mode.
        if (PiaSDK.getInstance().getPiaMode() == PiaMode.SAVE_CARD) {
            saveCardLayout.setVisibility(View.GONE);
            payButton.setText(getString(R.string.pia_chipping__save_card_proceed_text));
        } else {
            if (PiaInterfaceConfiguration.getInstance().isDisableSaveCardOption()) {
                saveCardLayout.setVisibility(View.GONE);
            } else {
                saveCardLayout.setVisibility(View.VISIBLE);
            }

            // Only PayButtonText.PAY selects the pay text; any other value selects the proceed
            // text.
            String payText =
                    getString(PiaInterfaceConfiguration.getInstance().getPayButtonText() == PayButtonText.PAY
                            ? R.string.pia_chipping__credit_card_pay_button_text
                            : R.string.pia_chipping__credit_card_proceed_button_text);

            // Both texts are format strings that take the amount first and the currency second.
            payButton.setText(String.format(payText, ((PiaActivity) host).n.getAmount(),
                    ((PiaActivity) host).n.getCurrency()));

            // The listener is attached before setChecked, so applying the configured default
            // reaches SaveCardSwitchListener when it changes the switch's current state;
            // setChecked fires no event when the state is unchanged.
            saveCardSwitch.setOnCheckedChangeListener(new SaveCardSwitchListener(this));
            saveCardSwitch.setChecked(PiaInterfaceConfiguration.getInstance().isSaveCardSwitchDefault());
        }

        // A configured spannable text replaces the switch label; otherwise the layout's text
        // stays.
        if (PiaInterfaceConfiguration.getInstance().getSpannableSaveCardText() != null) {
            saveCardText.setText(PiaInterfaceConfiguration.getInstance().getSpannableSaveCardText());
        }

        if (cardNumberField != null) {
            // The cast requires the field's background to be a GradientDrawable; a 3 px stroke in
            // the theme border color is drawn here and set again by styleField in onResume.
            GradientDrawable gradientDrawable = (GradientDrawable) cardNumberField
                    .getBackground();
            gradientDrawable.setStroke(3, PiaTheme
                    .getUiTheme(getActivity())
                    .getTextFieldBorderColor());
            cardNumberField.setBackground(gradientDrawable);
        }

        // Update view with detected card details
        if (detectedCard != null) {
            String firstPart = "";
            String secondPart = "";
            if (!detectedCard.getFormattedCardNumber().isEmpty()) {
                // The number is entered in two steps, the first three characters and then the
                // rest, so the text watcher sees two edits; for example, "1234 5678" becomes
                // setText("123") followed by append("4 5678").
                firstPart = StringUtils.safeSubString(detectedCard.getFormattedCardNumber(), DEFAULT_FLAG, 3);
                secondPart = StringUtils
                        .safeSubString(
                                detectedCard.getFormattedCardNumber(),
                                3,
                                detectedCard.getFormattedCardNumber().length()
                        );
                cardNumberField.setText(firstPart);
                cardNumberField.append(secondPart);
            } else {
                cardNumberField.setText("");
            }

            // Month and year are ints, and each must print as exactly two digits; for example,
            // month 11 with year 27 gives "11/27", while month 7 prints as "7", fails the pattern,
            // and leaves the field empty with its hint.
            if (detectedCard.expiryMonth != 0
                    && detectedCard.expiryYear != 0
                    && String.valueOf(detectedCard.expiryMonth).matches("^[0-9]{2}$")
                    && String.valueOf(detectedCard.expiryYear).matches("^[0-9]{2}$")) {
                expiryField.setText(detectedCard.expiryMonth + "/" + detectedCard.expiryYear);
            } else {
                expiryField.setHint(getString(R.string.pia_chipping__credit_card_expiry_hint));
            }
            // The security code is never prefilled from a detected card.
            cvvField.setText("");
        }


        if (host != null) {
            ((PiaActivity) host).q(true);
        }

        return view;
    }

    /**
     * Apply error or success states to credit card field objects.
     *
     * @param fieldId the view id
     * @param isValid validity of field
     */
    public final void applyFieldState(int fieldId, boolean isValid) {
        // fieldId must be one of the three field ids, because getFieldById returns null for any
        // other id.
        EditText field = getFieldById(fieldId);

        // The old background is dropped first and replaced at the end by one from the presenter,
        // built for the field's current height, which is 0 before the first layout pass.
        field.setBackground(null);
        if (isValid) {
            field.setError(null);
        } else {
            if (fieldId == R.id.card_cvv_field) {
                CardBrand cardBrand = CardBrand.fromNumber(StringUtils.cleanPatternFromContent(cardNumberField.getText().toString()));
                if (cardBrand != CardBrand.NOT_SUPPORTED_CREDIT_CARD) {
                    String messageFormat = getString(R.string.pia_chipping__credit_card_invalid_cvv);
                    // The message is formatted with the brand's CVV length; Locale.ENGLISH keeps
                    // the digit as an ASCII numeral whatever the device locale.
                    String message = String.format(Locale.ENGLISH, messageFormat, cardBrand.getCvvLength());
                    field.setError(message);
                } else {
                    field.setError(getString(R.string.pia_chipping__unsupported_credit_card));
                }
            } else if (fieldId == R.id.card_expiry_field) {
                field.setError(getString(R.string.pia_chipping__credit_card_invalid_expiry_date));
            } else if (fieldId == R.id.card_number_field) {
                CardBrand cardBrand = CardBrand.fromNumber(StringUtils.cleanPatternFromContent(field.getText().toString()));
                // Checks run in order: a brand excluded by CardScheme first, then Maestro in
                // save-card mode. Both show the number error through showFieldError and still
                // update the brand so its icon and CVV length apply; any other case gets the
                // generic invalid-number message.
                if (CardScheme.Companion.excludesCard(cardBrand)) {
                    showFieldError(R.string.pia_chipping__error_card_brand_excluded_from_repository);
                    updateCardBrand(cardBrand);
                } else if (PiaSDK.getInstance().getPiaMode() == PiaMode.SAVE_CARD && cardBrand == CardBrand.MAESTRO) {
                    showFieldError(R.string.pia_chipping__error_maestro_card_not_allowed);
                    updateCardBrand(cardBrand);
                } else {
                    field.setError(getString(R.string.pia_chipping__credit_card_invalid_credit_field));
                }
            }
        }

        field.setBackground(presenter.createFieldBackground(field.getHeight(), isValid));
    }

    /**
     * Update the UI to reflect changes on card brand.
     *
     * @param cardBrand {@link CardBrand}
     */
    public final void updateCardBrand(CardBrand cardBrand) {
        Drawable card = null;
        // An unsupported brand leaves card null, so the call that follows removes any icon; a
        // supported brand first clears the drawables and then sets its own icon at the end
        // position.
        if (cardBrand != CardBrand.NOT_SUPPORTED_CREDIT_CARD) {
            cardNumberField.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            card = ContextCompat.getDrawable(getActivity(), cardBrand.iconResId);
        }
        cardNumberField.setCompoundDrawablesWithIntrinsicBounds(null, null, card, null);
        // The CVV field's length limit follows the brand, so after a brand change a longer code is
        // no longer accepted.
        cvvWatcher.maxLength = cardBrand.getCvvLength();

        // The CVC hint is shown only when the brand's CVV length is not 3 and some number has been
        // typed; an empty number field always gets the CVV hint.
        if (cardBrand.getCvvLength() != 3
                && !cardNumberField.getText().toString().isEmpty()) {
            cvvField.setHint(getString(R.string.pia_chipping__credit_card_cvc_hint));
        } else {
            cvvField.setHint(getString(R.string.pia_chipping__credit_card_cvv_hint));
        }

        // Name of the security code as used by the card brand
        String securityCodeName;
        // Uses the brand's position in the CardBrand enum, so adding or reordering constants there
        // changes these names; any unlisted position falls back to the generic label.
        switch (cardBrand.ordinal()) {
            case 0:
            case 3:
            case 7:
            case 9:
            case 11:
                securityCodeName = "CVV";
                break;
            case 1:
                securityCodeName = "CVC/CVV";
                break;
            case 4:
            case 6:
            case 8:
                securityCodeName = "CVC";
                break;
            case 5:
                securityCodeName = "CID";
                break;
            default:
                securityCodeName = "CVC/CVV/CID";
                break;
        }

        cvvLabel.setText(String.format(getString(R.string.pia_chipping__credit_card_cvv_label_text),
                securityCodeName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Matches onCreateView, where the switch listener and default are set only outside
        // save-card mode.
        if (PiaSDK.getInstance().getPiaMode() != PiaMode.SAVE_CARD) {
            updateSwitchTint(saveCardSwitch.isChecked());
        }

        // The theme colors are read again on every resume, so a theme change shows the next time
        // the fragment resumes.
        saveCardText.setTextColor(PiaTheme.getUiTheme(getActivity()).getLabelTextColor());
        cardNumberLabel.setTextColor(PiaTheme.getUiTheme(getActivity()).getLabelTextColor());
        expiryLabel.setTextColor(PiaTheme.getUiTheme(getActivity()).getLabelTextColor());
        cvcLabel.setTextColor(PiaTheme.getUiTheme(getActivity()).getLabelTextColor());
        contentLayout.setBackgroundColor(PiaTheme.getUiTheme(getActivity()).getBackgroundColor());

        // Restyling the fields replaces the stroke set during creation, and sets their fill, hint
        // and text colors.
        styleField(cardNumberField);
        styleField(expiryField);
        styleField(cvvField);

        payButton.setTextColor(PiaTheme.getUiTheme(getActivity()).getButtonTextColor());
        Drawable buttonDrawable = payButton.getBackground();
        // SRC_IN repaints the button background in the theme color while keeping the shape's own
        // alpha, so rounded corners stay.
        buttonDrawable.setColorFilter(PiaTheme.getUiTheme(getActivity()).getButtonBackgroundColor(), PorterDuff.Mode.SRC_IN);
        payButton.setBackground(buttonDrawable);
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the detected card is saved; whatever the user typed into the fields is not written
        // here.
        outState.putParcelable("BUNDLE_DETECTED_CREDIT_CARD", detectedCard);
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns null for any id other than the three field ids.
     */
    public final EditText getFieldById(int fieldId) {
        if (fieldId == R.id.card_cvv_field) {
            return cvvField;
        } else if (fieldId == R.id.card_expiry_field) {
            return expiryField;
        } else if (fieldId == R.id.card_number_field) {
            return cardNumberField;
        } else {
            return null;
        }
    }

    public final void updateSwitchTint(boolean isChecked) {
        Drawable thumbDrawable = saveCardSwitch.getThumbDrawable();
        // MULTIPLY blends the theme color with the drawable's existing colors, so the result
        // depends on the base thumb and track artwork.
        thumbDrawable.setColorFilter(PiaTheme.getUiTheme(getActivity()).getSwitchThumbColor(), PorterDuff.Mode.MULTIPLY);

        // The track takes the on or off tint from the checked state passed in, not from reading
        // the switch.
        if (isChecked) {
            Drawable trackDrawable = saveCardSwitch.getTrackDrawable();
            trackDrawable.setColorFilter(PiaTheme.getUiTheme(getActivity()).getSwitchOnTintColor(), PorterDuff.Mode.MULTIPLY);
        } else {
            Drawable trackDrawable = saveCardSwitch.getTrackDrawable();
            trackDrawable.setColorFilter(PiaTheme.getUiTheme(getActivity()).getSwitchOffTintColor(), PorterDuff.Mode.MULTIPLY);
        }
    }

    public final void styleField(EditText editText) {
        editText.setTextColor(PiaTheme.getUiTheme(getActivity()).getTextFieldTextColor());
        GradientDrawable gradientDrawable;

        // An existing background is reused and must be a GradientDrawable, otherwise the cast
        // fails; a field without a background gets a new one.
        if (editText.getBackground() == null) {
            gradientDrawable = new GradientDrawable();
        } else {
            gradientDrawable = (GradientDrawable) editText.getBackground();
        }

        // A radius of 3 applies unless the configuration sets a round corner, which replaces it.
        gradientDrawable.setCornerRadius(3);
        gradientDrawable.setColor(PiaTheme.getUiTheme(getActivity())
                .getTextFieldBackgroundColor());
        gradientDrawable.setStroke(3, PiaTheme
                .getUiTheme(getActivity())
                .getTextFieldBorderColor());

        if (PiaInterfaceConfiguration.getInstance().getFieldRoundCorner() != null) {
            // Measuring with unspecified specs gives the field's natural height even before
            // layout, so the radius can be capped.
            editText.measure(DEFAULT_FLAG, DEFAULT_FLAG);
            int height = editText.getMeasuredHeight();
            int radius = PiaInterfaceConfiguration.getInstance().getFieldRoundCorner();
            // The radius is capped at half the height, giving at most a pill shape; for example, a
            // height of 48 with a configured 30 gives 24, while a configured 10 stays 10.
            gradientDrawable.setCornerRadius(
                    radius >= (height / 2)
                            ? height / 2
                            : radius);
        }
        editText.setBackground(gradientDrawable);
        editText.setHintTextColor(
                PiaTheme
                        .getUiTheme(getActivity())
                        .getTextFieldHintColor());
    }

    public final void showFieldError(int messageId) {
        // Always marks the card number field, whatever the message; the red background is built
        // for the field's current height.
        EditText editText = getFieldById(R.id.card_number_field);
        editText.setError(getString(messageId));
        editText.setBackground(presenter.createFieldBackground(editText.getHeight(), false));
    }
}
