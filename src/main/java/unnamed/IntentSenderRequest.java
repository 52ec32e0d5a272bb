/*
 * Parcelable holder for an IntentSender, an optional Intent, and two ints for flags and a flag
 * mask. writeToParcel writes the fields in the same order that the Parcel constructor reads them:
 * sender, intent, flags, then mask. A change to one of the two methods must be matched in the
 * other, or the values read back will be wrong. Parcels are rebuilt through CREATOR.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class IntentSenderRequest implements Parcelable {
    public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new ParcelCreators(2);
    public final Intent intent;
    public final IntentSender intentSender;
    public final int flags;
    public final int flagMask;

    public IntentSenderRequest(Parcel parcel) {
        Parcelable readParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
        // The sender must be present, and a null read throws NullPointerException. The Intent read
        // next may be null.
        Objects.requireNonNull(readParcelable);
        IntentSender sender = (IntentSender) readParcelable;
        Intent readIntent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
        int readFlags = parcel.readInt();
        int readMask = parcel.readInt();
        this.intentSender = sender;
        this.intent = readIntent;
        this.flags = readFlags;
        this.flagMask = readMask;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int parcelableFlags) {
        parcel.writeParcelable(this.intentSender, parcelableFlags);
        parcel.writeParcelable(this.intent, parcelableFlags);
        parcel.writeInt(this.flags);
        parcel.writeInt(this.flagMask);
    }
}
