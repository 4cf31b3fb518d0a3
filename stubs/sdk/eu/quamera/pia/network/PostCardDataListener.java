package eu.quamera.pia.network;

import eu.quamera.pia.network.model.PostCardDataResponse;

/** Stand-in for the card-payment SDK's listener of the terminal's answers (PostCardDataCallback). */
public interface PostCardDataListener {
    void onResult(PostCardDataResponse response);
}
