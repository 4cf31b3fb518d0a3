/*
 * Keeps a card number field spaced in the layout of the brand detected from its digits, and places
 * the cursor after each edit. beforeTextChanged records the replaced range, and afterTextChanged
 * classifies the edit. It then reformats, handles a deletion or rolls back.
 * reformatAndRestoreCursor writes the text with this watcher detached and moves the cursor.
 * lastText holds the last text written, and edits that leave the buffer equal to it are ignored.
 */
package app.cardinput;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Range;
import android.view.KeyEvent;
import android.widget.EditText;

import eu.quamera.pia.card.CardBrand;

import card.entry.CardFormPresenter;

import eu.quamera.pia.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class CardNumberFormatter implements TextWatcher {
    /**
     * Weak, so the watcher alone does not keep the EditText reachable; afterTextChanged does
     * nothing once it is cleared.
     */
    public final WeakReference textRef;
    public final CardInputListener listener;
    public String lastText = "";
    public Range selection;
    // 0 = not yet known, 1 = reformat and move cursor past spaces, 2 = deletion, 3 = longer than the brand allows
    public int changeType = 0;

    public CardNumberFormatter(CardFormPresenter cardInputListener, EditText editText) {
        if (cardInputListener == null) {
            throw new IllegalArgumentException("Listener must not be null");
        } else if (editText == null) {
            throw new IllegalArgumentException("EditText must not be null");
        } else {
            this.textRef = new WeakReference(editText);
            this.listener = cardInputListener;
        }
    }

    /**
     * Writes the formatted currentString over the whole buffer, notifies the listener and sets the
     * cursor starting one before its old position. With keepCursorPosition it skips spaces and
     * then steps once more. For example, with a pattern spaced at index 4, typing a fifth digit
     * gives 41111 with the cursor at 5, which formats to 4111 1; selStart goes 4, then 5 past the
     * space, then 6. Without the flag the cursor ends one back.
     */
    public final void reformatAndRestoreCursor(Editable s, EditText text, String currentString, boolean keepCursorPosition) {
        int selStart = text.getSelectionStart() - 1;

        String formatted = formatCardNumber(CardBrand.fromNumber(StringUtils.cleanPatternFromContent(currentString)), currentString);
        ((EditText) textRef.get()).removeTextChangedListener(this);
        // The watcher is detached around this replace so the write does not re-enter
        // afterTextChanged.
        s.replace(0, s.length(), formatted);
        lastText = formatted;
        ((EditText) textRef.get()).addTextChangedListener(this);
        listener.onFieldSelected(0);
        listener.onTextChanged(formatted);
        // The field is complete when the digit count equals the brand's last gap position, the
        // same limit afterTextChanged uses for over-long input.
        String formattedCleaned = StringUtils.cleanPatternFromContent(formatted);
        String cardNumberCleaned = StringUtils.cleanPatternFromContent(formatted);
        List<Integer> cleanedTextGapPositions = CardBrand.fromNumber(cardNumberCleaned).gapPositions;
        if (formattedCleaned.length() == cleanedTextGapPositions.get(cleanedTextGapPositions.size() - 1)) {
            listener.onFieldCompleted();
        }

        if (keepCursorPosition) {
            for (int index = selStart; StringUtils.hasCharacterAtIndex(formatted, ' ', index); index++) {
                ++selStart;
            }
            selStart++;
        }

        text.setSelection(Math.min(Math.max(0, selStart), text.length()));
    }

    /**
     * Takes a prefix of the pattern as long as the raw input, finds its spaces and inserts a space
     * at each of those indices into the cleaned input. Inserting in ascending order works because
     * the indices already count earlier spaces: with a pattern spaced at 4, input 411112 gives
     * 4111 12.
     */
    public static String formatCardNumber(CardBrand cardBrand, String cardNumber) {
        int cardNumberLength = cardNumber.length();
        String pattern = cardBrand.pattern;
        String patternPrefix;
        if (cardNumberLength > pattern.length()) {
            patternPrefix = cardBrand.pattern;
        } else {
            patternPrefix = StringUtils.safeSubString(cardBrand.pattern, 0, cardNumber.length());
        }

        ArrayList<Integer> positions = new ArrayList<>();

        for (int i = 0; i < patternPrefix.length(); i++) {
            if (patternPrefix.charAt(i) == ' ') {
                positions.add(i);
            }
        }

        StringBuilder builder = new StringBuilder(StringUtils.cleanPatternFromContent(cardNumber));
        Iterator iterator = positions.iterator();

        while (iterator.hasNext()) {
            Integer position = (Integer) iterator.next();
            int integer = position;
            builder.insert(integer, " ");
        }
        return builder.toString();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only a replacement by shorter, non-empty text (0 < after < count) is marked 1 here;
        // plain inserts and deletes stay 0 for afterTextChanged to classify.
        selection = Range.create(start, start + count);
        changeType = after <= 0 || after >= count ? 0 : 1;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        EditText text = (EditText) textRef.get();

        if (text != null) {
            if (!Objects.equals(lastText, editable.toString())) {
                String cardNumberCleaned = StringUtils.cleanPatternFromContent(editable.toString());
                CardBrand cardBrand = CardBrand.fromNumber(cardNumberCleaned);

                // Over-long input wins: if the last gap position were 16, seventeen digits give 3
                // even when text was removed. Otherwise, shorter text than lastText means a
                // deletion.
                if (changeType == 0) {
                    String actualElementAsString = editable.toString();
                    String pastElementAsString = lastText;
                    List<Integer> cardBrandGapPositions = cardBrand.gapPositions;

                    String actualCleaned = StringUtils.cleanPatternFromContent(actualElementAsString);
                    if (cardBrandGapPositions.get(cardBrandGapPositions.size() - 1) < actualCleaned.length()) {
                        changeType = 3;
                    } else if (pastElementAsString.length() > actualElementAsString.length()) {
                        changeType = 2;
                    } else {
                        changeType = 1;
                    }
                }

                boolean insertSpacesIfNecessary = true;
                String previousText = lastText;
                String formatted = formatCardNumber(cardBrand, editable.toString());
                lastText = formatted;
                switch (changeType) {
                    case 0:
                        throw null;
                    case 1:
                        reformatAndRestoreCursor(editable, text, formatted, insertSpacesIfNecessary);
                        break;
                    case 2:
                        int newSelectionEnd = ((Integer) selection.getUpper()).intValue() - 1;

                        // skip the spaces of the previous text at the start of the deleted range
                        int spaceIndex;
                        for (spaceIndex = ((Integer) selection.getLower()).intValue(); StringUtils.hasCharacterAtIndex(previousText, ' ', spaceIndex); spaceIndex++) {
                        }

                        // For a backspace over a space at index 4 of previousText, selection is
                        // [4, 5], spaceIndex is 5 and cursorEnd is 4 - max(0, -1) = 4; over a
                        // digit at index i it is i.
                        int cursorEnd = newSelectionEnd - Math.max(0, ((Integer) selection.getUpper()).intValue() - spaceIndex - 1);
                        int triesCount = -1;

                        // deleting a space also deletes the digit in front of it
                        do {
                            // Extra passes dispatch the key event with this watcher detached, then
                            // reformat. They continue while previousText has a space at cursorEnd
                            // - triesCount; in the example index 4 is a space, so one extra pass
                            // runs and triesCount ends at 1.
                            if (++triesCount > 0) {
                                try {
                                    ((EditText) textRef.get()).removeTextChangedListener(this);
                                    text.dispatchKeyEvent(new KeyEvent(0, 67));
                                    lastText = editable.toString();
                                    ((EditText) textRef.get()).addTextChangedListener(this);
                                } finally {
                                    reformatAndRestoreCursor(editable, text, editable.toString(), true);
                                }
                            } else {
                                reformatAndRestoreCursor(editable, text, editable.toString(), true);
                            }
                        } while (StringUtils.hasCharacterAtIndex(previousText, ' ', cursorEnd - triesCount));

                        do {
                            cursorEnd--;
                        } while (StringUtils.hasCharacterAtIndex(previousText, ' ', cursorEnd));

                        // cursorEnd has stepped back past spaces, then moves one more back per
                        // extra deletion: the example gives 3 - 1 + 1 = 3.
                        text.setSelection(Math.min(Math.max(0, cursorEnd - triesCount + 1), text.length()));
                        break;
                    case 3:
                        // too long for the card brand: restore the previous text
                        insertSpacesIfNecessary = false;
                        // lastText becomes the reformatted old text again, and without space
                        // skipping the cursor ends one before the rejected character.
                        reformatAndRestoreCursor(editable, text, previousText, insertSpacesIfNecessary);
                        break;
                }

            }
        }
    }
}
