package eu.quamera.pia.ui.card;

import android.text.Editable;
import android.text.TextWatcher;

import app.cardinput.CardInputListener;

import eu.quamera.pia.utils.StringUtils;

/**
 * Stand-in for the card-payment SDK's expiry field watcher of the card entry form: keeps the
 * field as "MM/YY" (the slash comes after two digits, at most four digits) and tells the listener
 * of the expiry field (index 1) when it changes and when it is complete.
 */
public final class ExpiryWatcher implements TextWatcher {
    public static final int EXPIRY_FIELD = 1;

    public final CardInputListener listener;
    private boolean formatting;

    public ExpiryWatcher(CardInputListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (formatting) {
            return;
        }
        String digits = StringUtils.safeSubString(StringUtils.cleanPatternFromContent(editable.toString()), 0, 4);
        String formatted = digits.length() > 2 ? digits.substring(0, 2) + "/" + digits.substring(2) : digits;
        if (!formatted.equals(editable.toString())) {
            formatting = true;
            editable.replace(0, editable.length(), formatted);
            formatting = false;
        }
        listener.onFieldSelected(EXPIRY_FIELD);
        if (digits.isEmpty()) {
            listener.onFieldCleared();
        }
        listener.onTextChanged(formatted);
        if (digits.length() == 4) {
            listener.onFieldCompleted();
        }
    }
}
