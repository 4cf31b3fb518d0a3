/*
 * Parcelable wrapper around one Status, written as a header-framed object with the status in field
 * 1 and created through the DispatchCreator CREATOR.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import creators.DispatchCreator;

import gmsapi.StatusHolder;

import locale.LocaleHelper;

import parcel.SafeParcelableBase;

public final class StatusResult extends SafeParcelableBase implements StatusHolder {
    public static final Parcelable.Creator<StatusResult> CREATOR = new DispatchCreator(12);

    public final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The header position returned here is needed to close the object, so every field must be
        // written between this call and finishObjectHeader.
        int headerPosition = LocaleHelper.beginObjectHeader(out, 20293);
        LocaleHelper.writeParcelable(out, 1, this.status, flags);
        LocaleHelper.finishObjectHeader(out, headerPosition);
    }
}
