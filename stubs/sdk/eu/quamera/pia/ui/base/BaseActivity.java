package eu.quamera.pia.ui.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the card-payment SDK's MVP base Activity: passes the lifecycle on to the
 * activity's presenter.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract Presenter getPresenter();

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
}
