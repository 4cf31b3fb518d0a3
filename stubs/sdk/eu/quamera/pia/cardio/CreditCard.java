package eu.quamera.pia.cardio;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the card-payment SDK's scanned card (card.io CreditCard): a card that a scan
 * detected, which the card entry screen fills in. The stand-in has no scanner, so nothing makes one.
 */
public final class CreditCard implements Parcelable {
    public final String cardNumber;
    public final int expiryMonth;
    public final int expiryYear;

    public CreditCard(String cardNumber, int expiryMonth, int expiryYear) {
        this.cardNumber = cardNumber;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
    }

    /** The number in groups of four digits. */
    public String getFormattedCardNumber() {
        return cardNumber == null ? "" : cardNumber.replaceAll("(\\d{4})(?=\\d)", "$1 ");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(cardNumber);
        parcel.writeInt(expiryMonth);
        parcel.writeInt(expiryYear);
    }

    public static final Creator<CreditCard> CREATOR = new Creator<CreditCard>() {
        @Override
        public CreditCard createFromParcel(Parcel parcel) {
            return new CreditCard(parcel.readString(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public CreditCard[] newArray(int size) {
            return new CreditCard[size];
        }
    };
}
