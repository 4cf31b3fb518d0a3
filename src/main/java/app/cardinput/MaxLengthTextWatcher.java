/*
 * Caps a field at maxLength characters. It reports progress to the listener below the cap and
 * completion at or past it.
 */
package app.cardinput;

import android.text.Editable;
import android.text.TextWatcher;

import eu.quamera.pia.card.CardBrand;

public final class MaxLengthTextWatcher implements TextWatcher {
    public final CardInputListener listener;
    /**
     * Starts at the CVV length of NOT_SUPPORTED_CREDIT_CARD; it is public and mutable, so the
     * owner can switch the limit.
     */
    public int maxLength = CardBrand.NOT_SUPPORTED_CREDIT_CARD.getCvvLength();

    public MaxLengthTextWatcher(CardInputListener cardInputListener) {
        if (cardInputListener == null) {
            throw new IllegalArgumentException("Listener must not be null");
        }
        this.listener = cardInputListener;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence pre, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String formatted = editable.toString();
        int realLen = formatted.length();

        // At exactly maxLength the text is kept and only onFieldCompleted fires.
        if (realLen < maxLength) {
            listener.onFieldSelected(2);
            listener.onTextChanged(formatted);
        } else {
            // drop the character typed past the limit
            if (formatted.length() > maxLength) {
                // Removes only the last character. The deletion notifies this watcher again, so a
                // longer overflow shrinks by one character per nested call.
                editable.delete(formatted.length() - 1, formatted.length());
            }
            listener.onFieldCompleted();
        }
    }
}
