package app.refuel2;

public final class ResetPreferencesAction extends j7.i_2 implements q7.n_2 {
    public Object preferences;

    public ResetPreferencesAction(int n, h7.f_2 continuation) {
        super(n, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // invoke always returns unit, whatever t returns, after running a fresh copy bound to the
        // first argument.
        ResetPreferencesAction action = (ResetPreferencesAction) this.p(object, (h7.f_2) object2);
        d7.z_2 unit = d7.z_2.a;
        action.t(unit);
        return unit;
    }

    @Override
    public final h7.f_2 p(Object object, h7.f_2 continuation) {
        ResetPreferencesAction action = new ResetPreferencesAction(2, continuation);
        action.preferences = object;
        return action;
    }

    @Override
    public final Object t(Object object) {
        l3.B_2.p1(object);
        G1.b_2 mutablePreferences = (G1.b_2) this.preferences;
        // Same effect as ClearPreferencesAction: every entry is removed and no key is involved.
        mutablePreferences.c();
        mutablePreferences.a.clear();
        return d7.z_2.a;
    }
}
