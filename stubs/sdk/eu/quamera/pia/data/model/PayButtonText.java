package eu.quamera.pia.data.model;

/**
 * Stand-in for the card-payment SDK's pay button label option (PiaInterfaceConfiguration): PAY
 * labels the button with the pay text, PROCEED with the proceed text.
 */
public enum PayButtonText {
    PAY,
    PROCEED
}
