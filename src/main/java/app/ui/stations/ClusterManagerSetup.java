/*
 * invoke drives each run: it builds a fresh instance from the captured values, stores the
 * GoogleMap argument in the map field and calls invokeSuspend directly, ignoring the scope. The
 * body reads the manager from the shared MutableState again before each step, so a manager created
 * in the first step is the one every later step configures. The steps keep a fixed order: the
 * algorithm before the items, the camera-idle listener before the renderer, and the click
 * listeners last.
 */
package app.ui.stations;

import android.content.Context;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import app.delegates.EventForwarder;
import app.map.ClusterMarker;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.google.android.gms.maps.GoogleMap;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Three-argument effect that creates or reuses the ClusterManager for the map, installs a grid
 * algorithm sized to the view, reloads the items, swaps in a fresh renderer and wires the click
 * listeners.
 */
public final class ClusterManagerSetup extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Left null by the constructor and set only by invoke, so invokeSuspend needs an instance that
     * invoke prepared; the map is used to create the manager, register the idle listener and build
     * the renderer.
     */
    public GoogleMap map;
    public final float $cellHeight;
    public final float $cellWidth;
    public final Context $context;
    public final EventForwarder $eventForwarder;
    /**
     * Handed to every ClusterRenderer this effect builds, which passes it on to ClusterCountIcons
     * for cluster icons.
     */
    public final boolean $isAnimated;
    public final List $items;
    public final MutableState $clusterManagerState$delegate;
    /**
     * Wrapped in a StationItemClickListener that becomes the manager's item click listener.
     */
    public final Function1 $onClick;

    public ClusterManagerSetup(Context context, float f, float f2, List list, boolean z, MutableState readOnlyState, EventForwarder eventForwarder, Function1 function1, Continuation continuation) {
        super(3, continuation);
        this.$context = context;
        this.$cellWidth = f;
        this.$cellHeight = f2;
        this.$items = list;
        this.$isAnimated = z;
        this.$clusterManagerState$delegate = readOnlyState;
        this.$eventForwarder = eventForwarder;
        this.$onClick = function1;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        GoogleMap MapPool = this.map;
        ClusterManager<ClusterMarker> value = (ClusterManager<ClusterMarker>) this.$clusterManagerState$delegate.getValue();
        Context context = this.$context;
        // A manager is created only when the holder is empty; later runs reuse it, along with the
        // map it was first created with.
        if (value == null) {
            MutableState readOnlyState = this.$clusterManagerState$delegate;
            readOnlyState.setValue(new ClusterManager<ClusterMarker>(context, MapPool));
        }
        ClusterManager<ClusterMarker> value2 = (ClusterManager<ClusterMarker>) this.$clusterManagerState$delegate.getValue();
        if (value2 != null) {
            // The floats are truncated toward zero for the algorithm's width and height arguments,
            // which the library treats as the view size; 411.7f by 731.2f gives 411 by 731.
            int i3 = (int) this.$cellWidth;
            int i4 = (int) this.$cellHeight;
            // The new algorithm takes over the items of the previous one; algorithms that
            // recluster on camera change get the current position, and a cluster pass follows.
            value2.setAlgorithm(new NonHierarchicalViewBasedAlgorithm<ClusterMarker>(i3, i4));
        }
        ClusterManager<ClusterMarker> value3 = (ClusterManager<ClusterMarker>) this.$clusterManagerState$delegate.getValue();
        // Throws NullPointerException instead of registering a null listener if the holder has no
        // manager at this point.
        Objects.requireNonNull(value3);
        // With the manager as camera-idle listener, the map itself triggers reclustering whenever
        // the camera stops.
        MapPool.setOnCameraIdleListener(value3);
        ClusterManager<ClusterMarker> value4 = (ClusterManager<ClusterMarker>) this.$clusterManagerState$delegate.getValue();
        if (value4 != null) {
            // Clearing first makes the manager hold exactly the given list, with no duplicates
            // left from an earlier run.
            value4.clearItems();
        }
        ClusterManager<ClusterMarker> value5 = (ClusterManager<ClusterMarker>) this.$clusterManagerState$delegate.getValue();
        if (value5 != null) {
            Collection value6 = (Collection) this.$items;
            // An empty list leaves the manager with no items and therefore no station markers.
            value5.addItems(value6);
        }
        ClusterManager<ClusterMarker> value7 = (ClusterManager<ClusterMarker>) this.$clusterManagerState$delegate.getValue();
        if (value7 != null) {
            ClusterManager<ClusterMarker> currentManager = (ClusterManager<ClusterMarker>) this.$clusterManagerState$delegate.getValue();
            Objects.requireNonNull(currentManager);
            boolean z = this.$isAnimated;
            // The renderer is bound to the current manager and this run's map, and a new one is
            // built on every run with the current animate flag.
            ClusterRenderer clusterRenderer = new ClusterRenderer(context, MapPool, z, currentManager);
            // Detaches the previous renderer (its listeners and markers go), installs the new one
            // with the controller's listeners and runs a cluster pass that draws with it.
            value7.setRenderer(clusterRenderer);
        }
        ClusterManager<ClusterMarker> value8 = (ClusterManager<ClusterMarker>) this.$clusterManagerState$delegate.getValue();
        if (value8 != null) {
            // Cluster clicks go to a ClusterZoomListener holding this run's map.
            value8.setOnClusterClickListener(new ClusterZoomListener(MapPool));
        }
        ClusterManager<ClusterMarker> value9 = (ClusterManager<ClusterMarker>) this.$clusterManagerState$delegate.getValue();
        if (value9 != null) {
            value9.setOnClusterItemClickListener(new StationItemClickListener(this.$onClick));
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CoroutineScope coroutineScopeHolder = (CoroutineScope) obj;
        GoogleMap MapPool = (GoogleMap) obj2;
        Continuation continuation = (Continuation) obj3;
        ClusterManagerSetup clusterSetupEffect = new ClusterManagerSetup(this.$context, this.$cellWidth, this.$cellHeight, this.$items, this.$isAnimated, this.$clusterManagerState$delegate, this.$eventForwarder, this.$onClick, continuation);
        clusterSetupEffect.map = MapPool;
        Unit unit = Unit.INSTANCE;
        clusterSetupEffect.invokeSuspend(unit);
        return unit;
    }
}
