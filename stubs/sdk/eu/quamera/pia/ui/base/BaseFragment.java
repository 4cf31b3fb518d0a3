package eu.quamera.pia.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

/**
 * Stand-in for the card-payment SDK's MVP base Fragment: attaches the fragment (when it is a
 * BaseView) to its presenter while its view exists, passes the lifecycle on, and shows the SDK's
 * confirm dialogs.
 */
public abstract class BaseFragment extends Fragment {

    public abstract Presenter getPresenter();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getPresenter() != null && this instanceof BaseView) {
            getPresenter().attachView((BaseView) this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getPresenter() != null && this instanceof BaseView) {
            getPresenter().onResume((BaseView) this);
        }
    }

    @Override
    public void onPause() {
        if (getPresenter() != null) {
            getPresenter().onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (getPresenter() != null) {
            getPresenter().onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (getPresenter() != null) {
            getPresenter().detachView();
        }
        super.onDestroyView();
    }

    /**
     * A dialog with a title, a message and a positive button; the negative button is shown only
     * when its text is given. The callback, when given, hears which button was pressed.
     */
    public void showConfirmDialog(String title, String message, String positiveText, String negativeText,
                                  PromptCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    if (callback != null) {
                        callback.openPasswordSetup();
                    }
                });
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, (dialog, which) -> {
                if (callback != null) {
                    callback.clearPending();
                }
            });
        }
        builder.show();
    }
}
