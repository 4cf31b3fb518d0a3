package app.startup2;

public final class ChildComponent implements z6.a_2, C6.a_2, C6.e_2, E6.a_2 {
    public final AppComponent parent;
    public final ChildComponent self;
    public final F6.d_2 provider;

    public ChildComponent(AppComponent parent) {
        this.parent = parent;
        // self always refers to this same instance, assigned during construction.
        this.self = this;
        this.provider = F6.b_2.a(new ChildProviderFactory());
    }
}
