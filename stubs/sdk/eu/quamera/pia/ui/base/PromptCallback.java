package eu.quamera.pia.ui.base;

/**
 * Stand-in for the card-payment SDK's confirm dialog listener (BaseFragment.showConfirmDialog):
 * openPasswordSetup runs on the positive button, clearPending on the negative one.
 */
public interface PromptCallback {
    void openPasswordSetup();

    void clearPending();
}
