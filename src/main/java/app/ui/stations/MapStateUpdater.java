/*
 * Coroutine effect that replaces the MapProperties in a MutableState with a new object made from
 * $enabled and a map style. The style is the dark style loaded from the context when $useIcon is
 * true, or null when false. The old value is never read, so nothing it held carries over. create
 * and invoke rebuild the effect from the same captured values and run the body at once without
 * suspending.
 */
package app.ui.stations;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.google.android.gms.maps.model.MapStyleOptions;
import app.home.StationCardsKt;
import com.google.maps.android.compose.MapProperties;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MapStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $enabled;
    public final boolean $useIcon;
    public final Context $context;
    public final MutableState $state;

    public MapStateUpdater(boolean z, boolean z2, Context context, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.$enabled = z;
        this.$useIcon = z2;
        this.$context = context;
        this.$state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MapStateUpdater(this.$enabled, this.$useIcon, this.$context, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScopeHolder, Object continuation) {
        return ((MapStateUpdater) create((CoroutineScope) coroutineScopeHolder, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The style is loaded anew on each run with $useIcon true, so two runs load it twice.
        MapStyleOptions mapIcon = this.$useIcon ? StationCardsKt.loadDarkMapStyle(this.$context) : null;
        this.$state.setValue(new MapProperties(this.$enabled, mapIcon));
        return Unit.INSTANCE;
    }
}
