package app.stations;

public final class StationsComponent {

    public final StationMarkerListener listener;
    public final d2.w_2 parent;


    public StationsComponent(d2.w_2 parent) {
        this.parent = parent;
        // The listener is built from the same parent through its d2.w_2 constructor.
        listener = new StationMarkerListener(parent);
    }
}
