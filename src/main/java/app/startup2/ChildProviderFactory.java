package app.startup2;

public final class ChildProviderFactory implements F6.d_2 {
    @Override // F6.d_2
    public final Object get() {
        // Each call builds a new B6.h_2; this factory does not cache anything.
        return new B6.h_2();
    }
}
