package presenter;

import android.view.View;

import app.cardinput.CardInputListener;

import eu.quamera.pia.card.CardBrand;
import eu.quamera.pia.data.model.TokenCardInfo;
import eu.quamera.pia.ui.base.BaseView;
import eu.quamera.pia.ui.base.Presenter;
import eu.quamera.pia.utils.StringUtils;

import pia.ui.card.TokenCardFragment;

/**
 * The card-payment SDK's presenter of the token card screen (TokenCardFragment), which the tree
 * lacks: it enables the pay button, and it hears the CVC field (through MaxLengthTextWatcher), so
 * that paying is possible exactly while the CVC has the digits the card's brand asks for.
 */
public final class CardInputPresenter implements Presenter, CardInputListener {
    public boolean initialized;
    public BaseView host;
    public Object model;
    public TokenCardInfo cardInfo;

    /** A disabled button is dimmed to half opacity. */
    public void setPayButtonEnabled(View payButton, boolean enabled) {
        if (payButton == null) {
            return;
        }
        payButton.setAlpha(enabled ? 1.0F : 0.5F);
        payButton.setEnabled(enabled);
    }

    @Override
    public void onFieldSelected(int focusIndex) {
    }

    /** A CVC shorter than the brand's turns paying off until it is complete again. */
    @Override
    public void onTextChanged(String text) {
        TokenCardFragment fragment = (TokenCardFragment) host;
        setPayButtonEnabled(fragment.payButton, false);
    }

    @Override
    public void onFieldCleared() {
    }

    /** The CVC has reached the brand's length: it is checked and paying follows its validity. */
    @Override
    public void onFieldCompleted() {
        TokenCardFragment fragment = (TokenCardFragment) host;
        String cvc = fragment.cvcField.getText().toString();
        int expectedLength = CardBrand.NOT_SUPPORTED_CREDIT_CARD.getCvvLength();
        for (CardBrand brand : CardBrand.values()) {
            if (brand.schemeCode != null && cardInfo != null && cardInfo.getSchemeId() != null
                    && brand.schemeCode.equals(cardInfo.getSchemeId().id)) {
                expectedLength = brand.getCvvLength();
                break;
            }
        }
        boolean valid = cvc.length() == expectedLength && StringUtils.cleanPatternFromContent(cvc).equals(cvc);
        fragment.updateCvcField(valid);
        setPayButtonEnabled(fragment.payButton, valid);
    }
}
