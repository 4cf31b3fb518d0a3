package app.payment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;

public final class PaymentCardNameList {
    public static final PaymentCardNameListCompanion Companion = new PaymentCardNameListCompanion();
    public static final KSerializer[] childSerializers;
    public final List<PaymentCardName> list;

    static {
        KSerializer[] serializers = new KSerializer[1];
        // Slot 0 must stay the list element's serializer; both encode and decode read it from
        // here.
        serializers[0] = new ArrayListSerializer(PaymentCardNameSerializer.INSTANCE);
        childSerializers = serializers;
    }

    @Override
    public String toString() {
        return "PaymentCardNameList(list=" + this.list + ")";
    }

    public PaymentCardNameList(List<PaymentCardName> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
    }

    // Used by the serializer; a field missing from the bitmask takes its default.
    public PaymentCardNameList(int i, List<PaymentCardName> list2) {
        // A missing list becomes CollectionsKt.emptyList(), the same value the encoder compares against and the
        // DataStore uses as its default.
        if ((i & 1) == 0) {
            this.list = CollectionsKt.emptyList();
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
        return Intrinsics.areEqual(this.list, ((PaymentCardNameList)other).list);
    }

    @Override
    public int hashCode() {
        // This is consistent with equals, which compares only list.
        return this.list.hashCode();
    }
}
