package eu.quamera.pia.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the card-payment SDK's MVP base Activity: passes the lifecycle on to the
 * activity's presenter. The SDK's screens wear an AppCompat theme of their own.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract Presenter getPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        super.onCreate(savedInstanceState);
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
}
