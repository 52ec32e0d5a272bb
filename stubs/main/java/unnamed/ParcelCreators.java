// Stand-in: the R8-merged Parcelable.Creator of the AndroidX activity parcelables. Variant 2 creates
// IntentSenderRequest.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreators implements Parcelable.Creator {
    public final int variant;

    public ParcelCreators(int variant) {
        this.variant = variant;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Ignores variant and always makes an IntentSenderRequest, unlike AndroidX, where each
        // activity parcelable has its own creator.
        return new IntentSenderRequest(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new IntentSenderRequest[size];
    }
}
