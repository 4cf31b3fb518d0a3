package app.startup2;

import T3.K_2;

import i5.T_2;

public final class KeyedMapProvider implements B6.a_2, B6.g_2, E6.a_2, ScreenEntryPoint {
    public final AppComponent root;
    public final ChildComponent child;

    public KeyedMapProvider(AppComponent root, ChildComponent child) {
        this.root = root;
        this.child = child;
    }

    public final F6.c_2 a() {
        // Both the size check and the builder capacity use 21, one per key added below. Adding or
        // removing a key should keep these two numbers matched.
        e3.l_2.U(21, "expectedSize");
        K_2 builder = new K_2(21);
        // Every key maps to the same Boolean.TRUE instance, and all 21 keys are distinct.
        Boolean enabled = Boolean.TRUE;
        builder.b("ib.d", enabled);
        builder.b("ib.m", enabled);
        builder.b("ib.o", enabled);
        builder.b("Ab.y", enabled);
        builder.b("Y9.i", enabled);
        builder.b("Ab.z", enabled);
        builder.b("ia.d", enabled);
        builder.b("wa.e", enabled);
        builder.b("wa.q", enabled);
        builder.b("wa.B", enabled);
        builder.b("Ca.j", enabled);
        builder.b("Ja.n", enabled);
        builder.b("Ja.E", enabled);
        builder.b("Na.c", enabled);
        builder.b("bb.h", enabled);
        builder.b("ib.s", enabled);
        builder.b("ib.A", enabled);
        builder.b("bb.n", enabled);
        builder.b("ib.L", enabled);
        builder.b("vb.f", enabled);
        builder.b("vb.r", enabled);
        T_2 keys = builder.a();
        return new F6.c_2(keys);
    }
}
