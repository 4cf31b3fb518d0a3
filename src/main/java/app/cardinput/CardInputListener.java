package app.cardinput;

public interface CardInputListener {
    void onMaxLengthReached();

    /**
     * The shown callers pass 0 from CardNumberFormatter and 2 from MaxLengthTextWatcher.
     */
    void onDigitCountChanged(int length);

    void onFormattedTextChanged(String text);
}
