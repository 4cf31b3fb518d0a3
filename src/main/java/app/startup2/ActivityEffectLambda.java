package app.startup2;

import android.content.Intent;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.core.util.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import se.st1.st1mobility.MainActivity;

/**
 * Two lambdas of the activity's content in one class, picked by kind. Kind 0 is the effect that
 * hands the view model the link the activity was opened with, and the link of each later intent
 * while the content is shown; kind 1 is the acceptance of new terms.
 */
public final class ActivityEffectLambda implements Function1, Function0 {
    public final MainActivity activity;
    public final int kind;

    public ActivityEffectLambda(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        DisposableEffectScope effectScope = (DisposableEffectScope) scope;
        activity.getViewModel().onDeepLink(activity.getIntent().getData());
        Consumer<Intent> listener = intent -> activity.getViewModel().onDeepLink(intent.getData());
        activity.addOnNewIntentListener(listener);
        return (DisposableEffectResult) () -> activity.removeOnNewIntentListener(listener);
    }

    @Override
    public final Object invoke() {
        activity.getViewModel().acceptTerms();
        return Unit.INSTANCE;
    }
}
