package app.refuel2;

public final class SaveBooleanAction extends j7.i_2 implements q7.n_2 {
    public Object preferences;
    public final DarkModeSetting this$0;
    public final Boolean value;

    public SaveBooleanAction(DarkModeSetting darkModeSetting, Boolean bl, h7.f_2 continuation) {
        super(2, continuation);
        this.this$0 = darkModeSetting;
        this.value = bl;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The result of t is discarded; invoke always returns unit.
        SaveBooleanAction action = (SaveBooleanAction) this.p(object, (h7.f_2) object2);
        d7.z_2 unit = d7.z_2.a;
        action.t(unit);
        return unit;
    }

    @Override
    public final h7.f_2 p(Object object, h7.f_2 continuation) {
        // Each copy carries the same setting and value; preferences is bound per invocation.
        SaveBooleanAction saveBooleanAction = new SaveBooleanAction(this.this$0, this.value, continuation);
        saveBooleanAction.preferences = object;
        return saveBooleanAction;
    }

    @Override
    public final Object t(Object object) {
        l3.B_2.p1(object);
        G1.b_2 mutablePreferences = (G1.b_2) this.preferences;
        G1.e_2 e_22 = this.this$0.key;
        o7.b_2.z(e_22, "key");
        // The boxed value is passed on unchanged, null included.
        mutablePreferences.d(e_22, this.value);
        return d7.z_2.a;
    }
}
