// Compose stand-in: ComposeDefaults is an R8-merged class; each variant is one of the merged objects,
// and its statics are the defaults the files read under this name.
// Variant 27: the activity-result contract "start activity for result" (the input is the intent).
package unnamed;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;

public class ComposeDefaults {
    public final int variant;

    public ComposeDefaults(int variant) {
        this.variant = variant;
    }

    public final Intent createIntent(Context context, Object input) {
        return (Intent) input;
    }

    public final Instrumentation.ActivityResult parseResult(int resultCode, Intent data) {
        return new Instrumentation.ActivityResult(resultCode, data);
    }
}
