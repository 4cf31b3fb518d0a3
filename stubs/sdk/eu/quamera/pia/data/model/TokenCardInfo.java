package eu.quamera.pia.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the card-payment SDK's TokenCardInfo: the stored card (token) that a tokenized card
 * payment is made with, as the token card screen (TokenCardFragment) shows it.
 */
public final class TokenCardInfo implements Parcelable {
    public final String tokenId;
    public final SchemeType schemeId;
    /** Masked card number (or card name) as shown on the card. */
    public final String displayTokenCard;
    /** "MM/yy", or null when not known. */
    public final String expiryDate;
    public final boolean cvcRequired;
    public final boolean systemAuthRequired;
    public final Integer customSchemeImageResourceID;

    public TokenCardInfo(String tokenId, SchemeType schemeId, String displayTokenCard, String expiryDate,
                         boolean cvcRequired, boolean systemAuthRequired, Integer customSchemeImageResourceID) {
        this.tokenId = tokenId;
        this.schemeId = schemeId;
        this.displayTokenCard = displayTokenCard;
        this.expiryDate = expiryDate;
        this.cvcRequired = cvcRequired;
        this.systemAuthRequired = systemAuthRequired;
        this.customSchemeImageResourceID = customSchemeImageResourceID;
    }

    public String getTokenId() {
        return tokenId;
    }

    public SchemeType getSchemeId() {
        return schemeId;
    }

    public String getDisplayTokenCard() {
        return displayTokenCard;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public boolean getCVCRequired() {
        return cvcRequired;
    }

    public boolean isSystemAuthRequired() {
        return systemAuthRequired;
    }

    public Integer getCustomSchemeImageResourceID() {
        return customSchemeImageResourceID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(tokenId);
        parcel.writeString(schemeId.name());
        parcel.writeString(displayTokenCard);
        parcel.writeString(expiryDate);
        parcel.writeInt(cvcRequired ? 1 : 0);
        parcel.writeInt(systemAuthRequired ? 1 : 0);
        parcel.writeValue(customSchemeImageResourceID);
    }

    public static final Creator<TokenCardInfo> CREATOR = new Creator<TokenCardInfo>() {
        @Override
        public TokenCardInfo createFromParcel(Parcel parcel) {
            return new TokenCardInfo(parcel.readString(), SchemeType.valueOf(parcel.readString()), parcel.readString(),
                    parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0,
                    (Integer) parcel.readValue(Integer.class.getClassLoader()));
        }

        @Override
        public TokenCardInfo[] newArray(int size) {
            return new TokenCardInfo[size];
        }
    };
}
