package app.ui.stations;

import android.content.Context;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import algorithms.ClusterAlgorithm;
import algorithms.GridBuilder;
import app.delegates.EventForwarder;
import app.function.TernaryFunction;
import app.function.UnaryFunction;
import basics.UnitValue;
import clustering.ClusterController;
import continuations.Resumable;
import coroutines.core.CoroutineScopeHolder;
import failures.ResultChecks;
import handlers.ItemClickHandler;
import lambdas.SuspendingLambda;
import maps.MapHandle;
import markers.MarkerCache;
import postprocess.ClusterPostProcessor;
import rendering.BaseClusterRenderer;
import state.MutableStateValue;
import suspension.SuspendState;
import sync.ClusterLock;

/**
 * Three-argument effect that creates or reuses the ClusterController for the map, installs a grid
 * algorithm sized to the view, reloads the items, swaps in a fresh renderer and wires the click
 * listeners.
 */
public final class ClusterManagerSetup extends SuspendingLambda implements TernaryFunction {
    /**
     * Set by invoke before invokeSuspend runs; every step below uses it as the target map.
     */
    public MapHandle map;
    public final float $cellHeight;
    public final float $cellWidth;
    public final Context $context;
    public final EventForwarder $eventForwarder;
    public final boolean $isAnimated;
    public final List $items;
    public final MutableStateValue $clusterManagerState$delegate;
    public final UnaryFunction $onClick;

    public ClusterManagerSetup(Context context, float f, float f2, List list, boolean z, MutableStateValue readOnlyState, EventForwarder eventForwarder, UnaryFunction function1, Resumable continuation) {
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
        SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        MapHandle MapPool = this.map;
        ClusterController value = (ClusterController) this.$clusterManagerState$delegate.getValue();
        Context context = this.$context;
        // The controller is created only on the first run; later runs reuse it and only replace
        // its algorithm, items, renderer and listeners.
        if (value == null) {
            MutableStateValue readOnlyState = this.$clusterManagerState$delegate;
            readOnlyState.setValue(new ClusterController(context, MapPool));
        }
        ClusterController value2 = (ClusterController) this.$clusterManagerState$delegate.getValue();
        if (value2 != null) {
            // Cell sizes are truncated to whole ints, for example 120.9f becomes 120.
            int i3 = (int) this.$cellWidth;
            int i4 = (int) this.$cellHeight;
            GridBuilder gridSize = new GridBuilder();
            gridSize.viewWidth = i3;
            gridSize.viewHeight = i4;
            // Swap in the new algorithm and carry over the items of the previous one
            gridSize.lock();
            try {
                ClusterAlgorithm clusterAlgorithm = value2.algorithm;
                value2.algorithm = gridSize;
                if (clusterAlgorithm != null) {
                    // The old algorithm is locked as well while its items are read, so the copy
                    // sees a consistent set.
                    ClusterLock lock = (ClusterLock) clusterAlgorithm;
                    lock.lock();
                    try {
                        gridSize.addItems(clusterAlgorithm.getItems());
                    } finally {
                        lock.unlock();
                    }
                }
            } finally {
                gridSize.unlock();
            }
            // Algorithms that recluster on camera change get the current position now, so the
            // following cluster pass already uses it.
            if (value2.algorithm.reclustersOnCameraChange()) {
                value2.algorithm.onCameraChange(value2.map.getCameraPosition());
            }
            value2.cluster();
        }
        ClusterController value3 = (ClusterController) this.$clusterManagerState$delegate.getValue();
        // Throws if no controller exists; otherwise the controller becomes the map's camera-idle
        // listener.
        Objects.requireNonNull(value3);
        MapPool.setOnCameraIdleListener(value3);
        ClusterController value4 = (ClusterController) this.$clusterManagerState$delegate.getValue();
        if (value4 != null) {
            ClusterAlgorithm clusterAlgorithm2 = value4.algorithm;
            ClusterLock lock2 = (ClusterLock) clusterAlgorithm2;
            lock2.lock();
            try {
                // Items are cleared and then replaced by $items, so the algorithm ends up holding
                // exactly the given list and the carried-over items do not survive.
                clusterAlgorithm2.clearItems();
            } catch (Throwable th) {
                lock2.unlock();
                throw th;
            }
            ((ClusterLock) clusterAlgorithm2).unlock();
        }
        ClusterController value5 = (ClusterController) this.$clusterManagerState$delegate.getValue();
        if (value5 != null) {
            Collection value6 = (Collection) this.$items;
            ClusterAlgorithm clusterAlgorithm3 = value5.algorithm;
            ClusterLock lock3 = (ClusterLock) clusterAlgorithm3;
            lock3.lock();
            try {
                clusterAlgorithm3.addItems(value6);
            } catch (Throwable th2) {
                lock3.unlock();
                throw th2;
            }
            ((ClusterLock) clusterAlgorithm3).unlock();
        }
        ClusterController value7 = (ClusterController) this.$clusterManagerState$delegate.getValue();
        if (value7 != null) {
            ClusterController currentManager = (ClusterController) this.$clusterManagerState$delegate.getValue();
            Objects.requireNonNull(currentManager);
            boolean z = this.$isAnimated;
            BaseClusterRenderer clusterRenderer = new ClusterRenderer(context, MapPool, z, currentManager);
            // Detach the previous renderer before installing the new one
            BaseClusterRenderer baseClusterRenderer = (BaseClusterRenderer) value7.renderer;
            // The old renderer and its marker caches lose all listeners and markers, so the
            // replaced renderer no longer reacts to clicks.
            baseClusterRenderer.clusterClickListener = null;
            baseClusterRenderer.itemClickListener = null;
            value7.clusterMarkers.clear();
            value7.markers.clear();
            ClusterController rendererManager = ((BaseClusterRenderer) value7.renderer).clusterManager;
            MarkerCache markerCache = rendererManager.markers;
            markerCache.infoWindowAdapter = null;
            markerCache.clickListener = null;
            markerCache.longClickListener = null;
            MarkerCache markerCache2 = rendererManager.clusterMarkers;
            markerCache2.infoWindowAdapter = null;
            markerCache2.clickListener = null;
            markerCache2.longClickListener = null;
            value7.renderer = clusterRenderer;
            // onAdd runs before the controller's listeners are copied onto the new renderer; the
            // cluster pass then draws with it.
            clusterRenderer.onAdd();
            ((BaseClusterRenderer) value7.renderer).clusterClickListener = value7.clusterClickListener;
            value7.renderer.getClass();
            ((BaseClusterRenderer) value7.renderer).itemClickListener = value7.itemClickListener;
            value7.renderer.getClass();
            value7.cluster();
        }
        ClusterController value8 = (ClusterController) this.$clusterManagerState$delegate.getValue();
        if (value8 != null) {
            // Each listener goes on the controller, which hands it to any later renderer, and on
            // the current renderer, which dispatches it now.
            ClusterPostProcessor clusterPostProcessor = new ClusterPostProcessor(27, MapPool);
            value8.clusterClickListener = clusterPostProcessor;
            ((BaseClusterRenderer) value8.renderer).clusterClickListener = clusterPostProcessor;
        }
        ClusterController value9 = (ClusterController) this.$clusterManagerState$delegate.getValue();
        if (value9 != null) {
            ItemClickHandler onItemClickHandler = new ItemClickHandler(10, this.$eventForwarder, this.$onClick);
            value9.itemClickListener = onItemClickHandler;
            ((BaseClusterRenderer) value9.renderer).itemClickListener = onItemClickHandler;
        }

        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) obj;
        MapHandle MapPool = (MapHandle) obj2;
        Resumable continuation = (Resumable) obj3;
        // Each call builds a fresh instance for the given map and runs it synchronously; the
        // result is always Unit.
        ClusterManagerSetup clusterSetupEffect = new ClusterManagerSetup(this.$context, this.$cellWidth, this.$cellHeight, this.$items, this.$isAnimated, this.$clusterManagerState$delegate, this.$eventForwarder, this.$onClick, continuation);
        clusterSetupEffect.map = MapPool;
        UnitValue unit = UnitValue.INSTANCE;
        clusterSetupEffect.invokeSuspend(unit);
        return unit;
    }
}
