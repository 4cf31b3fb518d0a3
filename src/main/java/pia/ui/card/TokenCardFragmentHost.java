/*
 * Empty marker interface extending BaseView for the token card fragment.
 */
package pia.ui.card;

import eu.quamera.pia.ui.base.BaseView;

public interface TokenCardFragmentHost extends BaseView {

}
