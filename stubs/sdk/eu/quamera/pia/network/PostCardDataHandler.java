package eu.quamera.pia.network;

/**
 * Stand-in for the card-payment SDK's handler of one terminal request: PostCardDataCallback hands
 * the answer to its owner's listener.
 */
public final class PostCardDataHandler {
    public final TerminalRepository owner;

    public PostCardDataHandler(TerminalRepository owner) {
        this.owner = owner;
    }
}
