/*
 * Marker renderer for station clusters that replaces the library's default look. A group of two or
 * more items is drawn as a cluster whose icon comes from ClusterCountIcons by size and the animate
 * flag. A single item gets its icon from StationMarkerIcons. Both icon sources are built once per
 * renderer from the context, and the update callbacks redraw icons only for markers that already
 * carry a tag.
 */
package app.ui.stations;

import android.content.Context;

import app.map.ClusterMarker;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

public final class ClusterRenderer extends DefaultClusterRenderer<ClusterMarker> {
    public final boolean animate;
    public final ClusterCountIcons zoomIcons;
    public final StationMarkerIcons clusterIcons;

    public ClusterRenderer(Context context, GoogleMap MapPool, boolean z, ClusterManager<ClusterMarker> clusterManger) {
        super(context, MapPool, clusterManger);
        this.animate = z;
        this.zoomIcons = new ClusterCountIcons(context);
        this.clusterIcons = new StationMarkerIcons(context);
    }

    @Override
    public final boolean shouldRenderAsCluster(Cluster<ClusterMarker> cluster) {
        // A group of 2 is drawn as a cluster; a group of 1 is drawn as its single item marker.
        return cluster.getSize() > 1;
    }

    @Override
    public final int getBucket(Cluster<ClusterMarker> cluster) {
        // The exact size is the bucket, so 12 and 13 items count as different buckets instead of
        // being grouped together.
        return cluster.getSize();
    }

    @Override
    public final void onBeforeClusterItemRendered(ClusterMarker cluster, MarkerOptions markerOptions) {
        ClusterMarker cluster2 = (ClusterMarker) cluster;
        markerOptions.icon(this.clusterIcons.getIcon(cluster2));

        // super still runs after the icon is set, so the library's default handling of the item's
        // marker options is kept.
        super.onBeforeClusterItemRendered(cluster2, markerOptions);
    }

    @Override
    public final void onBeforeClusterRendered(Cluster<ClusterMarker> cluster, MarkerOptions markerOptions) {
        // Unlike the item path, super is not called here, so the library's default cluster icon is
        // never drawn.
        markerOptions.icon(this.zoomIcons.getIcon(cluster.getSize(), this.animate));
    }

    @Override
    public final void onClusterItemUpdated(ClusterMarker item, Marker markerUpdate) {
        ClusterMarker cluster = (ClusterMarker) item;
        // An untagged marker keeps its current icon; super runs in either case.
        if (markerUpdate.getTag() != null) {
            markerUpdate.setIcon(this.clusterIcons.getIcon(cluster));
        }

        super.onClusterItemUpdated(cluster, markerUpdate);
    }

    @Override
    public final void onClusterUpdated(Cluster<ClusterMarker> cluster, Marker markerUpdate) {
        // Same tag rule as for items, but without a super call, so only tagged cluster markers get
        // a new icon.
        if (markerUpdate.getTag() != null) {
            markerUpdate.setIcon(this.zoomIcons.getIcon(cluster.getSize(), this.animate));
        }
    }
}
