/*
 * Immutable record of a valid wash code. The caller gives codeId and title, while codeUrl,
 * purchaseDate, expirationDate and washCode are fixed strings set by the constructor. As in
 * UsedWashCode, only codeId and title can differ between instances, so in practice they alone
 * decide equality; hashing folds all six fields with multiplier 31.
 */
package carwash;


import kotlin.jvm.internal.Intrinsics;

public final class ValidWashCode {
    public final String codeId;
    public final String title;
    public final String codeUrl;
    public final String purchaseDate;
    public final String expirationDate;
    public final String washCode;

    /**
     * Both parameters are null-checked first, and the remaining four fields ignore the input
     * entirely.
     */
    public ValidWashCode(String codeId, String title) {
        Intrinsics.checkNotNullParameter(codeId, "codeId");
        Intrinsics.checkNotNullParameter(title, "title");
        this.codeId = codeId;
        this.title = title;
        this.codeUrl = "https://assets.example/images/wash-code.jpg";
        this.purchaseDate = "10.03.2023";
        this.expirationDate = "10.03.2024";
        this.washCode = "73679763";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ValidWashCode)) {
            return false;
        } else {
            ValidWashCode validWashCode = (ValidWashCode) other;
            if (!Intrinsics.areEqual(codeId, validWashCode.codeId)) return false;
            if (!Intrinsics.areEqual(title, validWashCode.title)) return false;
            if (!Intrinsics.areEqual(codeUrl, validWashCode.codeUrl)) return false;
            if (!Intrinsics.areEqual(purchaseDate, validWashCode.purchaseDate)) return false;
            if (!Intrinsics.areEqual(expirationDate, validWashCode.expirationDate)) return false;
            if (!Intrinsics.areEqual(washCode, validWashCode.washCode)) return false;
            return true;
        }
    }

    @Override
    public int hashCode() {
        // codeId.hashCode() is called directly, relying on the constructor's check. The null
        // guards on title and the fixed fields never trigger. Because the total is multiplied by
        // 31 after each of the first five fields, field position affects the result, so swapping
        // the codeId and title values changes the hash.
        int hashCode = codeId.hashCode() * 31;
        hashCode = (hashCode + (title == null ? 0 : title.hashCode())) * 31;
        hashCode = (hashCode + (codeUrl == null ? 0 : codeUrl.hashCode())) * 31;
        hashCode = (hashCode + (purchaseDate == null ? 0 : purchaseDate.hashCode())) * 31;
        hashCode = (hashCode + (expirationDate == null ? 0 : expirationDate.hashCode())) * 31;
        return washCode.hashCode() + hashCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ValidWashCode(codeId=");
        sb.append(this.codeId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", codeUrl=");
        sb.append(this.codeUrl);
        sb.append(", purchaseDate=");
        sb.append(this.purchaseDate);
        sb.append(", expirationDate=");
        sb.append(this.expirationDate);
        sb.append(", washCode=");
        return sb.append(this.washCode).append(")").toString();
    }
}
