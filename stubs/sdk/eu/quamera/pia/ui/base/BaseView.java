package eu.quamera.pia.ui.base;

/** Stand-in for the card-payment SDK's MVP view interface: a screen that a Presenter drives. */
public interface BaseView {
}
