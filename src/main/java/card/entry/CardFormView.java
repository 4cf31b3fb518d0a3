/*
 * Marker view contract for the card form presenter, adding nothing to BaseView.
 */
package card.entry;

import eu.quamera.pia.ui.base.BaseView;

public interface CardFormView extends BaseView {
}
