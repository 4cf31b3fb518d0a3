/*
 * An immutable value holding the state of one fueling session: dispenser, process, station and
 * transaction identifiers, a FuelingState, a start time and a redirect URL. One constructor fills
 * defaults from a bit set of decoded fields for FuelingStatusSerializer, one blanks masked
 * strings, and one checks every reference for null. copy merges an existing status with new values
 * under a bit mask. The defaults are "" for strings, DISPENSER_INITIALIZED for the state and 0 for
 * the start time, the same values the serializer skips when writing.
 */
package fueling.status;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;



import kotlinx.serialization.internal.EnumsKt;

import se.st1.st1mobility.feature.fueling.data.model.FuelingState;

public final class FuelingStatus {
    /**
     * Per-field serializers by descriptor index; only the enum field at index 2 has one here, and
     * FuelingStatusSerializer.childSerializers fills the null slots with built-in serializers.
     */
    public static final KSerializer[] childSerializers;

    /**
     * Entry point to the generated serializer, used by FuelingStatusFileSerializer.
     */
    public static final FuelingStatusCompanion Companion = new FuelingStatusCompanion();
    public final String dispenserId;
    public final String fuelingProcessId;
    public final FuelingState fuelingState;
    public final long fuelingStartTime;
    public final String redirectUrl;
    public final String stationId;
    public final String stationName;
    public final String transactionId;

    // Bits in seen mark the decoded fields; the others get their defaults.
    public FuelingStatus(int seen, String dispenserId, String fuelingProcessId, FuelingState fuelingState, long fuelingStartTime, String redirectUrl, String stationId, String stationName, String transactionId) {
        // Each bit stands for the field at one descriptor index, bit 1 for index 0 up to bit 128
        // for index 7; for example seen = 40 (8 + 32) keeps fuelingStartTime and stationId and
        // gives every other field its default. No null checks run here, so a set bit takes the
        // argument as passed.
        if ((seen & 1) == 0) {
            this.dispenserId = "";
        } else {
            this.dispenserId = dispenserId;
        }
        if ((seen & 2) == 0) {
            this.fuelingProcessId = "";
        } else {
            this.fuelingProcessId = fuelingProcessId;
        }
        if ((seen & 4) == 0) {
            // Must match the default the serializer compares against, or a status holding this
            // state would be restored with a different one.
            this.fuelingState = FuelingState.DISPENSER_INITIALIZED;
        } else {
            this.fuelingState = fuelingState;
        }
        if ((seen & 8) == 0) {
            this.fuelingStartTime = 0L;
        } else {
            this.fuelingStartTime = fuelingStartTime;
        }
        if ((seen & 16) == 0) {
            this.redirectUrl = "";
        } else {
            this.redirectUrl = redirectUrl;
        }
        if ((seen & 32) == 0) {
            this.stationId = "";
        } else {
            this.stationId = stationId;
        }
        if ((seen & 64) == 0) {
            this.stationName = "";
        } else {
            this.stationName = stationName;
        }
        if ((seen & 128) == 0) {
            this.transactionId = "";
        } else {
            this.transactionId = transactionId;
        }
    }

    // Bits in mask replace the matching argument with "".
    public FuelingStatus(String dispenserId, String fuelingProcessId, String redirectUrl, String stationId, String stationName, String transactionId, int mask) {
        // Bits 4 and 8 are not read: the state is always DISPENSER_INITIALIZED and the start time
        // 0. With mask 255 every string becomes "", so a null argument is allowed wherever its bit
        // is set; the delegated constructor still rejects a null in an unmasked slot.
        this((mask & 1) != 0 ? "" : dispenserId, (mask & 2) != 0 ? "" : fuelingProcessId, FuelingState.DISPENSER_INITIALIZED, 0L, (mask & 16) != 0 ? "" : redirectUrl, (mask & 32) != 0 ? "" : stationId, (mask & 64) != 0 ? "" : stationName, (mask & 128) != 0 ? "" : transactionId);
    }

    public FuelingStatus(String dispenserId, String fuelingProcessId, FuelingState fuelingState, long fuelingStartTime, String redirectUrl, String stationId, String stationName, String transactionId) {
        // Each reference argument must be non-null, otherwise checkNotNullParameter throws before
        // any field is set; fuelingStartTime is a primitive and needs no check.
        Intrinsics.checkNotNullParameter(dispenserId, "dispenserId");
        Intrinsics.checkNotNullParameter(fuelingProcessId, "fuelingProcessId");
        Intrinsics.checkNotNullParameter(fuelingState, "fuelingState");
        Intrinsics.checkNotNullParameter(redirectUrl, "redirectUrl");
        Intrinsics.checkNotNullParameter(stationId, "stationId");
        Intrinsics.checkNotNullParameter(stationName, "stationName");
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        this.dispenserId = dispenserId;
        this.fuelingProcessId = fuelingProcessId;
        this.fuelingState = fuelingState;
        this.fuelingStartTime = fuelingStartTime;
        this.redirectUrl = redirectUrl;
        this.stationId = stationId;
        this.stationName = stationName;
        this.transactionId = transactionId;
    }

    // Bits in mask keep the value of status instead of the argument.
    public static FuelingStatus copy(FuelingStatus status, String dispenserId, String fuelingProcessId, FuelingState fuelingState, long fuelingStartTime, String redirectUrl, String stationId, String stationName, String transactionId, int mask) {
        // A set bit keeps the existing value, with the same bit layout as the seen constructor;
        // for example mask 12 (4 + 8) keeps status's fuelingState and fuelingStartTime and takes
        // every other field from the arguments.
        String newDispenserId = (mask & 1) != 0 ? status.dispenserId : dispenserId;
        String newFuelingProcessId = (mask & 2) != 0 ? status.fuelingProcessId : fuelingProcessId;
        FuelingState newFuelingState = (mask & 4) != 0 ? status.fuelingState : fuelingState;
        long newFuelingStartTime = (mask & 8) != 0 ? status.fuelingStartTime : fuelingStartTime;
        String newRedirectUrl = (mask & 16) != 0 ? status.redirectUrl : redirectUrl;
        String newStationId = (mask & 32) != 0 ? status.stationId : stationId;
        String newStationName = (mask & 64) != 0 ? status.stationName : stationName;
        String newTransactionId = (mask & 128) != 0 ? status.transactionId : transactionId;
        // The checks run on the merged values, so a null argument passes when its bit keeps the
        // old value.
        Intrinsics.checkNotNullParameter(newDispenserId, "dispenserId");
        Intrinsics.checkNotNullParameter(newFuelingProcessId, "fuelingProcessId");
        Intrinsics.checkNotNullParameter(newFuelingState, "fuelingState");
        Intrinsics.checkNotNullParameter(newRedirectUrl, "redirectUrl");
        Intrinsics.checkNotNullParameter(newStationId, "stationId");
        Intrinsics.checkNotNullParameter(newStationName, "stationName");
        Intrinsics.checkNotNullParameter(newTransactionId, "transactionId");
        return new FuelingStatus(newDispenserId, newFuelingProcessId, newFuelingState, newFuelingStartTime, newRedirectUrl, newStationId, newStationName, newTransactionId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FuelingStatus)) {
            return false;
        }
        FuelingStatus fuelingStatus = (FuelingStatus) obj;
        // Compares all eight fields: strings by value, the enum by identity and the start time
        // numerically.
        return Intrinsics.areEqual(this.dispenserId, fuelingStatus.dispenserId) && Intrinsics.areEqual(this.fuelingProcessId, fuelingStatus.fuelingProcessId) && this.fuelingState == fuelingStatus.fuelingState && this.fuelingStartTime == fuelingStatus.fuelingStartTime && Intrinsics.areEqual(this.redirectUrl, fuelingStatus.redirectUrl) && Intrinsics.areEqual(this.stationId, fuelingStatus.stationId) && Intrinsics.areEqual(this.stationName, fuelingStatus.stationName) && Intrinsics.areEqual(this.transactionId, fuelingStatus.transactionId);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold over the same eight fields as equals, so equal statuses hash alike;
        // int overflow simply wraps.
        int hash = this.dispenserId.hashCode() * 31;
        hash = (hash + this.fuelingProcessId.hashCode()) * 31;
        hash = (this.fuelingState.hashCode() + hash) * 31;
        hash = (hash + Long.hashCode(this.fuelingStartTime)) * 31;
        hash = (hash + this.redirectUrl.hashCode()) * 31;
        hash = (hash + this.stationId.hashCode()) * 31;
        hash = (hash + this.stationName.hashCode()) * 31;
        return this.transactionId.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return new StringBuilder("FuelingStatus(dispenserId=").append(this.dispenserId).append(", fuelingProcessId=").append(this.fuelingProcessId).append(", fuelingState=").append(this.fuelingState).append(", fuelingStartTime=").append(this.fuelingStartTime).append(", redirectUrl=").append(this.redirectUrl).append(", stationId=").append(this.stationId).append(", stationName=").append(this.stationName).append(", transactionId=").append(this.transactionId).append(")").toString();
    }

    static {
        // Index 2 gets an enum serializer built from FuelingState.values() under the enum's full
        // serial name; the other seven slots stay null.
        childSerializers = new KSerializer[]{null, null, EnumsKt.createSimpleEnumSerializer("se.st1.st1mobility.feature.fueling.data.model.FuelingState", FuelingState.values()), null, null, null, null, null};
    }
}
