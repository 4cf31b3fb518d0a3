package app.ui.stations;

import android.content.Context;

import clustering.ClusterController;
import clustering.MarkerCluster;
import clustering.MarkerItem;
import icons.ClusterIconProvider;
import icons.ZoomIconProvider;
import items.StationClusterItem;
import mapmodel.MarkerSpec;
import mapmodel.MarkerUpdate;
import maps.MapHandle;
import rendering.BaseClusterRenderer;

/**
 * Renderer that draws single stations with per-item icons and groups with count-based icons.
 */
public final class ClusterRenderer extends BaseClusterRenderer {
    public final boolean animate;
    public final ZoomIconProvider zoomIcons;
    public final ClusterIconProvider clusterIcons;

    public ClusterRenderer(Context context, MapHandle MapPool, boolean z, ClusterController clusterManger) {
        super(context, MapPool, clusterManger);
        this.animate = z;
        this.zoomIcons = new ZoomIconProvider(context);
        this.clusterIcons = new ClusterIconProvider(context);
    }

    @Override
    public final boolean shouldRenderAsCluster(MarkerCluster cluster) {
        // A cluster of one item renders as that item; only two or more items draw a group marker.
        return cluster.getSize() > 1;
    }

    @Override
    public final int getClusterSize(MarkerCluster cluster) {
        return cluster.getSize();
    }

    @Override
    public final void onBeforeClusterItemRendered(MarkerItem cluster, MarkerSpec markerOptions) {
        StationClusterItem cluster2 = (StationClusterItem) cluster;
        markerOptions.icon = this.clusterIcons.getIcon(cluster2);

        super.onBeforeClusterItemRendered(cluster2, markerOptions);
    }

    @Override
    public final void onBeforeClusterRendered(MarkerCluster cluster, MarkerSpec markerOptions) {
        // Group icons depend only on the count and the animate flag, so any two clusters of 5 get
        // the same icon.
        markerOptions.icon = this.zoomIcons.getIcon(cluster.getSize(), this.animate);
    }

    @Override
    public final void onClusterItemUpdated(MarkerItem item, MarkerUpdate markerUpdate) {
        StationClusterItem cluster = (StationClusterItem) item;
        // Updates without a tag keep their current icon; only tagged markers get a fresh one.
        if (markerUpdate.getTag() != null) {
            markerUpdate.setIcon(this.clusterIcons.getIcon(cluster));
        }

        super.onClusterItemUpdated(cluster, markerUpdate);
    }

    @Override
    public final void onClusterUpdated(MarkerCluster cluster, MarkerUpdate markerUpdate) {
        if (markerUpdate.getTag() != null) {
            markerUpdate.setIcon(this.zoomIcons.getIcon(cluster.getSize(), this.animate));
        }
    }
}
