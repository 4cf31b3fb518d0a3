package app.startup2;

public final class ScopedComponent implements E6.a_2, wb.a_2 {
    public final AppComponent parent;

    public ScopedComponent(AppComponent parent) {
        // Stores only the parent reference and keeps no state of its own.
        this.parent = parent;
    }
}
