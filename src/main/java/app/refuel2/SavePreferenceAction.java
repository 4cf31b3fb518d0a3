package app.refuel2;

import java.util.Set;

public final class SavePreferenceAction extends j7.i_2 implements q7.n_2 {
    public Object preferences;
    public final DarkModeSetting this$0;
    public final String value;

    public SavePreferenceAction(DarkModeSetting darkModeSetting, String string, h7.f_2 continuation) {
        super(2, continuation);
        this.this$0 = darkModeSetting;
        this.value = string;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // invoke discards the result of t and always returns unit.
        SavePreferenceAction action = (SavePreferenceAction) this.p(object, (h7.f_2) object2);
        d7.z_2 unit = d7.z_2.a;
        action.t(unit);
        return unit;
    }

    @Override
    public final h7.f_2 p(Object object, h7.f_2 continuation) {
        // The copy keeps this$0, so the key is read from the setting each time t runs.
        SavePreferenceAction savePreferenceAction = new SavePreferenceAction(this.this$0, this.value, continuation);
        savePreferenceAction.preferences = object;
        return savePreferenceAction;
    }

    @Override
    public final Object t(Object object) {
        l3.B_2.p1(object);
        G1.b_2 mutablePreferences = (G1.b_2) this.preferences;
        G1.e_2 e_22 = this.this$0.key;
        // The string is stored as a Set built by k5.b_2.a0, under the setting's key.
        Set set = k5.b_2.a0(this.value);
        o7.b_2.z(e_22, "key");
        mutablePreferences.d(e_22, set);
        return d7.z_2.a;
    }
}
