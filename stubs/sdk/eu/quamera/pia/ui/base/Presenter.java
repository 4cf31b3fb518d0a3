package eu.quamera.pia.ui.base;

/**
 * Stand-in for the card-payment SDK's MVP presenter interface. BaseFragment and BaseActivity call
 * these at the matching lifecycle steps; a presenter overrides the ones it needs.
 */
public interface Presenter {
    default void attachView(BaseView view) {
    }

    default void detachView() {
    }

    default void onResume(BaseView view) {
    }

    default void onPause() {
    }

    default void onStop() {
    }
}
