/*
 * Shows a stored, tokenized payment card and lets the user pay with it: onCreateView reads the
 * card from saved state or arguments, maps its scheme to a CardBrand, fills the views, sorts the
 * expiry into expired, expiring within 60 days or valid, and wires the pay button and optional CVC
 * entry. The CardInputPresenter made in onCreate holds this fragment as its host, and onCreateView
 * reaches the views through that host. Paying runs through startAuthentication, which either calls
 * e on the host PiaActivity directly or first demands device credentials; the flags it sets are
 * resolved in onResume. onResume relies on the views bound in onCreateView.
 */
package pia.ui.card;


import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import eu.quamera.pia.PiaInterfaceConfiguration;
import eu.quamera.pia.R;
import eu.quamera.pia.card.CardBrand;
import eu.quamera.pia.data.model.PayButtonText;
import eu.quamera.pia.data.model.SchemeType;
import eu.quamera.pia.data.model.TokenCardInfo;
import eu.quamera.pia.ui.custom.PiaButton;
import eu.quamera.pia.ui.custom.PiaTextView;
import eu.quamera.pia.ui.base.BaseFragment;
import eu.quamera.pia.ui.base.Presenter;
import eu.quamera.pia.ui.base.PromptCallback;
import eu.quamera.pia.ui.card.CardModel;
import eu.quamera.pia.ui.main.PiaActivity;
import eu.quamera.pia.ui.main.PiaHostListener;
import eu.quamera.pia.ui.themes.PiaTheme;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import android.animation.ValueAnimator;

import app.cardinput.MaxLengthTextWatcher;
import presenter.CardInputPresenter;

public class TokenCardFragment extends BaseFragment implements TokenCardFragmentHost {
    /**
     * Created in onCreate with this fragment as host; onCreateView and updateCvcField reach the
     * fragment back through that host.
     */
    public CardInputPresenter presenter;
    /**
     * Set only when the activity implements PiaHostListener; other code casts it to PiaActivity to
     * reach n, q and e.
     */
    public PiaHostListener callback;
    /**
     * Read from the bundle in onCreateView and saved again in onSaveInstanceState, so it survives
     * recreation; onCreateView throws if it stays null.
     */
    public TokenCardInfo cardInfo;

    //CVC
    public LinearLayout cvcLayout;
    public PiaTextView cvcLabel;
    public EditText cvcField;

    //expiry
    public PiaTextView expiryView;

    //name
    public PiaTextView cardNameView;

    //status
    public PiaTextView statusView;

    //top layout
    public LinearLayout topLayout;

    /**
     * Enabled and disabled only through the presenter's setPayButtonEnabled; the CVC field's Done
     * action clicks it only while it is enabled.
     */
    public PiaButton payButton;

    //device auth result + pending keyguard gate
    public boolean deviceAuthPassed = false;
    /**
     * True from launching the credential screen under request 201 until the next onResume consumes
     * it together with deviceAuthPassed.
     */
    public boolean awaitingDeviceAuth = false;
    /**
     * Set when the user is sent to create a device password; the next onResume clears it and
     * enables paying only if the lock screen is now secure.
     */
    public boolean pendingKeyguardCheck = false;

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        // callback stays null when the activity is not a PiaHostListener, and the q step at the
        // end of onCreateView is then skipped.
        if (getActivity() instanceof PiaHostListener) {
            callback = (PiaHostListener) getActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter starts uninitialized, with this fragment as host and a fresh CardModel;
        // onCreateView depends on the host and model being set here.
        CardInputPresenter p = new CardInputPresenter();
        p.initialized = false;
        p.host = this;
        p.model = new CardModel(10, 0);
        this.presenter = p;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(2131492994, container, false);
        CardInputPresenter card_presenter = this.presenter;
        // view_handler is this same fragment, reached through the host set in onCreate.
        TokenCardFragment view_handler = (TokenCardFragment) card_presenter.host;
        Bundle bundle = savedInstanceState;

        // Saved state wins over the arguments, so a recreated fragment reuses the card stored by
        // onSaveInstanceState.
        if (bundle == null) {
            bundle = view_handler.getArguments();
        }

        if (bundle != null) {
            // The card is stored on both the fragment and the presenter; the expiry check below
            // reads the presenter's copy.
            view_handler.cardInfo = (TokenCardInfo) bundle.getParcelable("BUNDLE_TOKENIZED_CARD_INFO");
            card_presenter.cardInfo = view_handler.cardInfo;

            // Unknown schemes map to NOT_SUPPORTED_CREDIT_CARD; the brand's scheme code is stored
            // on the model.
            SchemeType schemeId = view_handler.cardInfo.getSchemeId();
            CardBrand mappedBrand;
            switch (schemeId) {
                case VISA:
                    mappedBrand = CardBrand.VISA;
                    break;
                case MASTER_CARD:
                    mappedBrand = CardBrand.MASTERCARD;
                    break;
                case AMEX:
                    mappedBrand = CardBrand.AMEX;
                    break;
                case DANKORT:
                    mappedBrand = CardBrand.DANKORT;
                    break;
                case DINERS_CLUB_INTERNATIONAL:
                    mappedBrand = CardBrand.DINERS_CLUB_INTERNATIONAL;
                    break;
                case JCB:
                    mappedBrand = CardBrand.JCB;
                    break;
                case MAESTRO:
                    mappedBrand = CardBrand.MAESTRO;
                    break;
                case FORBRUGSFORENINGEN:
                    mappedBrand = CardBrand.FORBRUGSFORENINGEN;
                    break;
                case SGROUP:
                    mappedBrand = CardBrand.SGROUP;
                    break;
                default:
                    mappedBrand = CardBrand.NOT_SUPPORTED_CREDIT_CARD;
                    break;
            }

            // The cast holds because the model is the CardModel created in onCreate.
            CardModel model = (CardModel) card_presenter.model;
            model.brandCode = mappedBrand.schemeCode;
        }
        // Reassigned only in the skip-confirmation branch at the end, where it takes the card's
        // CVC-required flag before being passed to q.
        boolean isSkipConfirmationSelected = true;
        // With neither saved state nor arguments the card is still null here, and view creation
        // fails with a message from a string resource.
        if (view_handler.cardInfo == null) {
            throw new IllegalArgumentException(view_handler.getString(2131821231));
        }
        view_handler = (TokenCardFragment) card_presenter.host;
        // Pan mode shifts the window so the focused CVC field stays visible above the keyboard
        // instead of resizing the layout.
        view_handler.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        view_handler.cvcLabel = (PiaTextView) view.findViewById(R.id.token_card_cvc_label);
        view_handler.cvcLayout = (LinearLayout) view.findViewById(R.id.cvc_layout);
        view_handler.cvcField = (EditText) view.findViewById(R.id.token_card_cvc_field);
        view_handler.topLayout = (LinearLayout) view.findViewById(R.id.token_card_top_layout);
        view_handler.payButton = (PiaButton) view.findViewById(R.id.token_card_input_pay_button);
        // The button starts disabled, and each branch below decides whether it gets enabled.
        view_handler.presenter.setPayButtonEnabled(view_handler.payButton, false);

        LinearLayout.LayoutParams payButtonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each configured margin falls back to 0 when unset, and the top margin is always 0.
        payButtonParams.setMargins(
                PiaInterfaceConfiguration.getInstance().getActionButtonLeftMargin() != null ? PiaInterfaceConfiguration.getInstance().getActionButtonLeftMargin() : 0,
                0,
                PiaInterfaceConfiguration.getInstance().getActionButtonRightMargin() != null ? PiaInterfaceConfiguration.getInstance().getActionButtonRightMargin() : 0,
                PiaInterfaceConfiguration.getInstance().getActionButtonBottomMargin() != null ? PiaInterfaceConfiguration.getInstance().getActionButtonBottomMargin() : 0
        );
        view_handler.payButton.setLayoutParams(payButtonParams);
        view_handler.cvcLayout.getBackground().setTint(PiaTheme.getUiTheme(view_handler.getActivity()).getTokenCardCVCLayoutBackgroundColor());
        view_handler.statusView = (PiaTextView) view.findViewById(R.id.status_view);
        ImageView cardTypeImage = view.findViewById(R.id.token_card_input_card_type_image);
        view_handler.expiryView = view.findViewById(R.id.expiry_text_view);
        view_handler.cardNameView = view.findViewById(R.id.card_name_text_view);
        ImageView infoImage = view.findViewById(R.id.token_card_input_information_image);

        // Same scheme-to-brand mapping as above; this brand supplies the icon, the CVC length and
        // the CVC label name.
        SchemeType cardScheme = view_handler.cardInfo.getSchemeId();
        CardBrand brand;
        switch (cardScheme) {
            case VISA:
                brand = CardBrand.VISA;
                break;
            case MASTER_CARD:
                brand = CardBrand.MASTERCARD;
                break;
            case AMEX:
                brand = CardBrand.AMEX;
                break;
            case DANKORT:
                brand = CardBrand.DANKORT;
                break;
            case DINERS_CLUB_INTERNATIONAL:
                brand = CardBrand.DINERS_CLUB_INTERNATIONAL;
                break;
            case JCB:
                brand = CardBrand.JCB;
                break;
            case MAESTRO:
                brand = CardBrand.MAESTRO;
                break;
            case FORBRUGSFORENINGEN:
                brand = CardBrand.FORBRUGSFORENINGEN;
                break;
            case SGROUP:
                brand = CardBrand.SGROUP;
                break;
            default:
                brand = CardBrand.NOT_SUPPORTED_CREDIT_CARD;
                break;
        }
        // A custom scheme image from the card info takes precedence over the brand's own icon.
        cardTypeImage.setImageResource(view_handler.cardInfo.getCustomSchemeImageResourceID() == null ? brand.iconResId : view_handler.cardInfo.getCustomSchemeImageResourceID());
        view_handler.cardNameView.setText(view_handler.cardInfo.getDisplayTokenCard());

        // Done on the keyboard pays when paying is possible.
        view_handler.cvcField.setOnEditorActionListener((textView, actionId, event) -> {
            // payButton here is the fragment's own field, the same view as view_handler.payButton
            // because the host is this fragment.
            if (actionId == EditorInfo.IME_ACTION_DONE && payButton.isEnabled()) {
                payButton.performClick();
                return true;
            }
            return false;
        });

        String suffix;
        String payButtonString;
        // The template depends on the configured button text; format fills it with the amount and
        // then the currency from the host activity's n.
        if (PiaInterfaceConfiguration.getInstance().getPayButtonText() == PayButtonText.PAY) {
            suffix = view_handler.getString(2131821254);
        } else {
            suffix = view_handler.getString(2131821257);
        }

        payButtonString = String.format(suffix, ((PiaActivity) view_handler.callback).n.getAmount(), ((PiaActivity) view_handler.callback).n.getCurrency());

        view_handler.payButton.setText(payButtonString);
        //check card status
        TokenCardInfo tci = (TokenCardInfo) card_presenter.cardInfo;
        // Starts as expired, so a card without an expiry date, or whose date fails to parse, never
        // gets a pay action.
        int status_expired = 1;
        if (tci != null && tci.getExpiryDate() != null) {
            // Parses MM/yy, then moves to the last day of that month at its last hour, so the card
            // counts as usable through its whole expiry month.
            SimpleDateFormat format = new SimpleDateFormat("MM/yy", Locale.getDefault());
            try {
                Date expiryDate1 = format.parse(((TokenCardInfo) card_presenter.cardInfo).getExpiryDate());
                Calendar expiryTime = Calendar.getInstance();
                expiryTime.setTime(expiryDate1);
                expiryTime.set(Calendar.DATE, expiryTime.getActualMaximum(Calendar.DATE));
                expiryTime.set(Calendar.HOUR_OF_DAY, expiryTime.getActualMaximum(Calendar.HOUR_OF_DAY));
                Calendar now = Calendar.getInstance();
                // The millisecond gap divided by 86,400,000 gives fractional days; for example
                // 45.5 days left gives 2, 61 gives 3, and 0 or less gives 1.
                double dateDiff = ((expiryTime.getTimeInMillis() - now.getTimeInMillis()) / (1000.0 * 60 * 60 * 24));

                if (dateDiff <= 0) {
                    status_expired = 1;
                } else if (dateDiff <= 60) {
                    status_expired = 2;
                } else {
                    status_expired = 3;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                status_expired = 1;
            }
        }

        // The set is cloned from the main layout but only applied back in the valid-card case; the
        // other cases leave the layout's constraints untouched.
        ConstraintSet set = new ConstraintSet();
        set.clone((ConstraintLayout) view.findViewById(R.id.token_card_main_layout));

        switch (status_expired) {
            case 1: // expired
                // Expired cards show no expiry text, and the button stays disabled.
                view_handler.statusView.setText(view_handler.getString(2131821233));
                infoImage.setVisibility(View.VISIBLE);
                view_handler.presenter.setPayButtonEnabled(view_handler.payButton, false);
                break;
            case 2: // expiring
                // Expiring cards keep the info icon visible as a warning but can still pay.
                view_handler.statusView.setText(view_handler.getString(2131821235));
                infoImage.setVisibility(View.VISIBLE);
                view_handler.expiryView.setText(view_handler.cardInfo.getExpiryDate());
                break;
            case 3: //valid card
                view_handler.statusView.setText(view_handler.getString(2131821234));
                infoImage.setVisibility(View.GONE);
                view_handler.expiryView.setText(view_handler.cardInfo.getExpiryDate());
                set.clear(4);
                set.clear(6);
                set.clear(3);
                // The margins are dp values turned into pixels with the display density and
                // truncated by the int cast, so at density 2.75 the 20dp margin is 55px and the
                // 30dp margin is 82px.
                set.setMargin(4, 4, (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, view_handler.getActivity().getResources().getDisplayMetrics())));
                set.setMargin(6, 6, (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0F, view_handler.getActivity().getResources().getDisplayMetrics())));
                set.applyTo((ConstraintLayout) view.findViewById(R.id.token_card_main_layout));
                break;
        }

        // an expired card gets no pay action and no CVC input handling
        if (status_expired != 1) {
            // Both remaining states get a pay handler; what follows picks CVC entry, immediate
            // authentication or a plain enabled button.
            view_handler.payButton.setOnClickListener(v -> startAuthentication());

            if (view_handler.cardInfo.getCVCRequired()) {
                // The brand sets the CVC length; the watcher, built around the presenter, gets it
                // as its maximum, and the hint differs between 3 and any other length.
                int cvcLength = brand.getCvvLength();
                MaxLengthTextWatcher watcher = new MaxLengthTextWatcher(card_presenter);
                watcher.maxLength = cvcLength;
                view_handler.cvcField.addTextChangedListener(watcher);

                if (cvcLength == 3) {
                    view_handler.cvcField.setHint(view_handler.getString(2131821242));
                } else {
                    view_handler.cvcField.setHint(view_handler.getString(2131821243));

                }
                String cvcName;
                // by position of the brand in CardBrand
                switch (brand.ordinal()) {
                    // These labels depend on CardBrand's declaration order, so reordering that
                    // enum changes which brand gets which name.
                    case 0:
                    case 3:
                    case 7:
                    case 9:
                    case 11:
                        cvcName = "CVV";
                        break;
                    case 1:
                        cvcName = "CVC/CVV";
                        break;
                    case 4:
                    case 6:
                    case 8:
                        cvcName = "CVC";
                        break;
                    case 5:
                        cvcName = "CID";
                        break;
                    default:
                        cvcName = "CVC/CVV/CID";
                        break;
                }
                // The label template gets the brand-specific CVC name filled in.
                view_handler.cvcLabel.setText(String.format(view_handler.getString(2131821265), cvcName));
                ViewGroup.LayoutParams cvcLayoutLP = view_handler.cvcLayout.getLayoutParams();
                if (cvcLayoutLP != null) {
                    // Posting to the card image runs after it has been measured, so the CVC block
                    // takes the image's measured width.
                    cardTypeImage.post(() -> {
                        cvcLayoutLP.width = cardTypeImage.getMeasuredWidth();
                        cvcLayout.requestLayout();
                    });
                }
                // After one second the CVC block is shown and its height is animated from 1px to
                // its measured height; makeMeasureSpec(0, 0) is an unspecified spec, so the block
                // measures at its natural size.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    cvcLayout.setVisibility(View.VISIBLE);
                    cvcLayout.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                    ValueAnimator heightAnimator = ValueAnimator.ofInt(1, cvcLayout.getMeasuredHeight());
                    heightAnimator.addUpdateListener(animation -> {
                        cvcLayout.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                        cvcLayout.requestLayout();
                    });
                    heightAnimator.start();
                }, 1000);
            } else if (PiaInterfaceConfiguration.getInstance().isSkipConfirmationSelected()) {
                view_handler.payButton.setVisibility(View.INVISIBLE);
                view_handler.startAuthentication();
            } else {
                // No CVC is needed here, so the block is hidden and paying is allowed immediately.
                view_handler.cvcLayout.setVisibility(View.GONE);
                view_handler.presenter.setPayButtonEnabled(view_handler.payButton, true);
            }

            if (view_handler.cvcField != null) {

                // The cast requires the CVC field's background to be a GradientDrawable.
                GradientDrawable myGrad = (GradientDrawable) view_handler.cvcField.getBackground();
                myGrad.setStroke(3, PiaTheme.getUiTheme(view_handler.getActivity()).getTextFieldBorderColor());
                view_handler.cvcField.setBackground(myGrad);
            }
            // A focused CVC field gets the border stroke.
            view_handler.cvcField.setOnFocusChangeListener((field, hasFocus) -> {
                if (hasFocus) {
                    GradientDrawable background = (GradientDrawable) field.getBackground();
                    background.setStroke(3, PiaTheme.getUiTheme(getActivity()).getTextFieldBorderColor());
                    field.setBackground(background);
                }
            });
        }

        if (view_handler.callback != null) {

            // q gets false only when skip-confirmation is on and the card needs no CVC; in every
            // other case it gets true.
            if (view_handler.cardInfo != null && PiaInterfaceConfiguration.getInstance().isSkipConfirmationSelected()) {
                PiaActivity listener = (PiaActivity) view_handler.callback;
                isSkipConfirmationSelected = view_handler.cardInfo.getCVCRequired();
                listener.q(isSkipConfirmationSelected);
            } else {
                PiaActivity listener = (PiaActivity) view_handler.callback;
                listener.q(true);
            }
        }
        return view;
    }

    /**
     * Device credentials are demanded only when the card needs system auth and no CVC; otherwise e
     * is called on the host PiaActivity directly.
     */
    public final void startAuthentication() {
        if (this.cardInfo.isSystemAuthRequired() && !this.cardInfo.getCVCRequired()) {
            android.app.KeyguardManager km = (android.app.KeyguardManager) getActivity().getSystemService(Context.KEYGUARD_SERVICE);
            // With a secure lock screen the confirm-credential screen is started under request
            // 201, and awaitingDeviceAuth lets onResume act on the outcome.
            if (km != null && km.isKeyguardSecure()) {
                Intent credIntent = km.createConfirmDeviceCredentialIntent(null, null);
                awaitingDeviceAuth = true;
                startActivityForResult(credIntent, 201);
            } else {
                // Without a secure lock screen a dialog is shown; choosing password setup disables
                // paying and sets pendingKeyguardCheck so onResume checks the lock screen again,
                // and dismissing also disables paying.
                showConfirmDialog(getString(2131821255),
                        getString(2131821250),
                        getString(2131821222),
                        getString(2131821221), new PromptCallback() {
                            @Override
                            public void openPasswordSetup() {
                                presenter.setPayButtonEnabled(payButton, false);
                                pendingKeyguardCheck = true;
                                startActivity(new Intent("android.app.action.SET_NEW_PASSWORD"));
                            }

                            @Override
                            public void clearPending() {
                                presenter.setPayButtonEnabled(payButton, false);
                            }
                        });
            }
        } else {
            PiaActivity listener = (PiaActivity) this.callback;
            listener.e();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // Only request 201 is handled here: RESULT_OK marks the device check as passed and any
        // other result marks it as failed, before the following onResume reads the flag.
        if (requestCode == 201) {
            deviceAuthPassed = (resultCode == android.app.Activity.RESULT_OK);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Re-applies theme colors on every resume and then resolves any pending device check; it needs
     * the views bound in onCreateView.
     */
    public void onResume() {
        super.onResume();
        topLayout.setBackgroundColor(PiaTheme.getUiTheme(getActivity()).getBackgroundColor());
        cvcLayout.setBackgroundColor(PiaTheme.getUiTheme(getActivity()).getBackgroundColor());
        cardNameView.setTextColor(Color.WHITE);
        expiryView.setTextColor(Color.WHITE);
        statusView.setTextColor(Color.WHITE);
        cvcLabel.setTextColor(PiaTheme.getUiTheme(getActivity()).getLabelTextColor());

        // The cast assumes a GradientDrawable background, the kind onCreateView strokes and
        // updateCvcField installs.
        GradientDrawable cvcFieldBackground = (GradientDrawable) cvcField.getBackground();
        cvcFieldBackground.setColor(PiaTheme.getUiTheme(getActivity()).getTextFieldBackgroundColor());

        cvcField.setTextColor(PiaTheme.getUiTheme(getActivity()).getTextFieldTextColor());
        cvcField.setHintTextColor(PiaTheme.getUiTheme(getActivity()).getTextFieldHintColor());
        cvcField.setBackground(cvcFieldBackground);

        payButton.setTextColor(PiaTheme.getUiTheme(getActivity()).getButtonTextColor());
        Drawable background = payButton.getBackground();
        // SRC_IN recolors the button drawable with the theme color while keeping its shape.
        background.setColorFilter(PiaTheme.getUiTheme(getContext()).getButtonBackgroundColor(), PorterDuff.Mode.SRC_IN);
        payButton.setBackground(background);

        // A returning credential check enables paying and calls e on success, or keeps the button
        // disabled and shows a dialog on failure.
        if (this.cardInfo.isSystemAuthRequired() && awaitingDeviceAuth) {
            awaitingDeviceAuth = false;
            if (deviceAuthPassed) {
                presenter.setPayButtonEnabled(payButton, true);
                ((PiaActivity) callback).e();
            } else {
                presenter.setPayButtonEnabled(payButton, false);
                showConfirmDialog(getString(2131821264),
                        getString(2131821236),
                        getString(2131821221), null, null);
            }
        } else if (pendingKeyguardCheck) {
            // After password setup, paying is enabled only if the lock screen is now secure;
            // otherwise the button stays disabled.
            pendingKeyguardCheck = false;
            android.app.KeyguardManager km = (android.app.KeyguardManager) getActivity().getSystemService(Context.KEYGUARD_SERVICE);
            if (km != null && km.isKeyguardSecure()) {
                presenter.setPayButtonEnabled(payButton, true);
            }
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        // Stores the card under the same key onCreateView reads, so a recreated fragment can
        // restore it.
        outState.putParcelable("BUNDLE_TOKENIZED_CARD_INFO", this.cardInfo);
        super.onSaveInstanceState(outState);
    }

    /**
     * A valid state clears the error and any compound drawables, an invalid one shows an error
     * message, and both replace the background with a new one stroked in the success or error
     * color.
     */
    public void updateCvcField(boolean isValid) {
        if (isValid) {
            cvcField.setError(null);
            cvcField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            cvcField.setError(getString(2131821279));
        }
        CardInputPresenter p = this.presenter;
        View view = this.cvcField;
        // The height is read as laid out now; a height of 48 caps the radius at 24, so a
        // configured 30 becomes 24 while 10 stays 10, and a field not yet laid out has height 0.
        int fieldHeight = cvcField.getHeight();
        GradientDrawable fieldBackground = new GradientDrawable();
        // The 3.0 radius applies only when no round corner is configured.
        fieldBackground.setCornerRadius(3.0f);
        fieldBackground.setColor(PiaTheme.getUiTheme(((TokenCardFragment) p.host).getActivity()).getTextFieldBackgroundColor());
        fieldBackground.setStroke(3, isValid ? PiaTheme.getUiTheme(((TokenCardFragment) p.host).getActivity()).getTextFieldSuccessColor() : PiaTheme.getUiTheme(((TokenCardFragment) p.host).getActivity()).getTextFieldErrorColor());

        if (PiaInterfaceConfiguration.getInstance().getFieldRoundCorner() != null) {
            int fieldCornerRadius = PiaInterfaceConfiguration.getInstance().getFieldRoundCorner();
            // just to make sure fieldCornerRadius is smaller than half the field height
            if (fieldCornerRadius >= (fieldHeight / 2)) {
                fieldCornerRadius = (fieldHeight / 2);
            }
            fieldBackground.setCornerRadius(fieldCornerRadius);
        }
        view.setBackground(fieldBackground);
    }
}
