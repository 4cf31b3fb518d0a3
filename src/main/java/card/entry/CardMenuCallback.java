package card.entry;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Defines callbacks for actions that are presented when in action mode.
 * This action mode offers no actions: its menu is cleared before it is shown.
 */
public final class CardMenuCallback implements ActionMode.Callback {

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Returning true lets the action mode start.
        return true;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // The menu is emptied and false is returned, so no actions are offered.
        menu.clear();
        return false;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {

    }
}
