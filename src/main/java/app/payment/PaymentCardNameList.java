package app.payment;

import e7.w_2;

import java.util.List;

public final class PaymentCardNameList {
    public static final PaymentCardNameListCompanion Companion = new PaymentCardNameListCompanion();
    public static final R8.b_2[] childSerializers;
    public final List list;

    static {
        R8.b_2[] serializers = new R8.b_2[1];
        // Slot 0 must stay the list element's serializer; both encode and decode read it from
        // here.
        serializers[0] = new U8.c_2(PaymentCardNameSerializer.INSTANCE, 0);
        childSerializers = serializers;
    }

    @Override
    public String toString() {
        return "PaymentCardNameList(list=" + this.list + ")";
    }

    public PaymentCardNameList(List list) {
        o7.b_2.z(list, "list");
        this.list = list;
    }

    // Used by the serializer; a field missing from the bitmask takes its default.
    public PaymentCardNameList(int i, List list2) {
        // A missing list becomes w_2.d, the same value the encoder compares against and the
        // DataStore uses as its default.
        if ((i & 1) == 0) {
            this.list = w_2.d;
        } else {
            this.list = list2;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentCardNameList)) {
            return false;
        }
        return o7.b_2.p(this.list, ((PaymentCardNameList)other).list);
    }

    @Override
    public int hashCode() {
        // This is consistent with equals, which compares only list.
        return this.list.hashCode();
    }
}
