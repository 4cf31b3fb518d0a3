package eu.quamera.pia.data.model;

/**
 * Stand-in for the card-payment SDK's PiaMode: what the open card screen does. Registering a card
 * (tokenization) is SAVE_CARD, paying with a new card PAY_WITH_NEW_CARD, paying with a stored card
 * token PAY_WITH_SAVED_CARD.
 */
public enum PiaMode {
    SAVE_CARD,
    PAY_WITH_NEW_CARD,
    PAY_WITH_SAVED_CARD
}
