/*
 * Forwards each checked change of the save-card switch to the fragment, which retints the switch
 * for its new state.
 */
package card.entry;

import android.widget.CompoundButton;

public final class SaveCardSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final CardEntryFragment fragment;

    public SaveCardSwitchListener(CardEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        fragment.updateSwitchTint(isChecked);
    }
}
