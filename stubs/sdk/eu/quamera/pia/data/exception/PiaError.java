package eu.quamera.pia.data.exception;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the card-payment SDK's PiaError: an error code and a message, handed back to the
 * app when a card process fails (TransactionCallback.failureWithError, the activity result).
 */
public final class PiaError implements Parcelable {
    public final PiaErrorCode code;
    public final String message;

    public PiaError(PiaErrorCode code, String message) {
        this.code = code;
        this.message = message;
    }

    public PiaError(PiaErrorCode code) {
        this(code, null);
    }

    public PiaErrorCode getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "PiaError(" + code + (message != null ? ", " + message : "") + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(code.name());
        parcel.writeString(message);
    }

    public static final Creator<PiaError> CREATOR = new Creator<PiaError>() {
        @Override
        public PiaError createFromParcel(Parcel parcel) {
            return new PiaError(PiaErrorCode.valueOf(parcel.readString()), parcel.readString());
        }

        @Override
        public PiaError[] newArray(int size) {
            return new PiaError[size];
        }
    };
}
