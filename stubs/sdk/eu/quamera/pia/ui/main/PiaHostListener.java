package eu.quamera.pia.ui.main;

/** Stand-in for the card-payment SDK's host of its card fragments (PiaActivity). */
public interface PiaHostListener {
}
