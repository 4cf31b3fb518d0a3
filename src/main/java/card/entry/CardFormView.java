package card.entry;

import mvp.BaseView;

/**
 * Adds no methods of its own. The presenter casts it to CardEntryFragment.
 */
public interface CardFormView extends BaseView {
}
