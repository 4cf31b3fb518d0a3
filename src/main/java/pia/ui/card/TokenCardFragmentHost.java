package pia.ui.card;

import base.BaseView;

/**
 * Adds no members to BaseView; it only types TokenCardFragment as this screen's view.
 */
public interface TokenCardFragmentHost extends BaseView {

}
