/*
 * Immutable record of a used wash code. The caller supplies codeId and title, and the constructor
 * fills purchaseDate, usedDate and washCode with fixed strings. Since those three never vary
 * between instances, equality and hashing in practice depend only on codeId and title.
 */
package carwash;


import kotlin.jvm.internal.Intrinsics;

public final class UsedWashCode {
    public final String codeId;
    public final String title;
    public final String purchaseDate;
    public final String usedDate;
    public final String washCode;

    /**
     * A null codeId or title is rejected by checkNotNullParameter before any field is assigned.
     */
    public UsedWashCode(String codeId, String title) {
        Intrinsics.checkNotNullParameter(codeId, "codeId");
        Intrinsics.checkNotNullParameter(title, "title");
        this.codeId = codeId;
        this.title = title;
        this.purchaseDate = "10.03.2023";
        this.usedDate = "10.03.2024";
        this.washCode = "7367 9763";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UsedWashCode)) {
            return false;
        } else {
            UsedWashCode usedWashCode = (UsedWashCode) other;
            if (!Intrinsics.areEqual(codeId, usedWashCode.codeId)) return false;
            if (!Intrinsics.areEqual(title, usedWashCode.title)) return false;
            if (!Intrinsics.areEqual(purchaseDate, usedWashCode.purchaseDate)) return false;
            if (!Intrinsics.areEqual(usedDate, usedWashCode.usedDate)) return false;
            if (!Intrinsics.areEqual(washCode, usedWashCode.washCode)) return false;
            return true;
        }
    }

    @Override
    public int hashCode() {
        // codeId and washCode are hashed without null guards. This works because the constructor
        // rejects a null codeId and washCode is always a non-null literal. The total is multiplied
        // by 31 after each of the first four fields, and washCode is added last with no final
        // multiply.
        int hashCode = codeId.hashCode() * 31;
        hashCode = (hashCode + (title == null ? 0 : title.hashCode())) * 31;
        hashCode = (hashCode + (purchaseDate == null ? 0 : purchaseDate.hashCode())) * 31;
        hashCode = (hashCode + (usedDate == null ? 0 : usedDate.hashCode())) * 31;
        return washCode.hashCode() + hashCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("UsedWashCode(codeId=");
        sb.append(this.codeId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", purchaseDate=");
        sb.append(this.purchaseDate);
        sb.append(", usedDate=");
        sb.append(this.usedDate);
        sb.append(", washCode=");
        return sb.append(this.washCode).append(")").toString();
    }
}
