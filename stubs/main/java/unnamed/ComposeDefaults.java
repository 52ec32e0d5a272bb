package unnamed;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;

/**
 * Stands in for an R8-merged class of the minified libraries, built with a variant int.
 * Variant 27: the activity-result contract "start activity for result" (the input is the intent).
 */
public final class ComposeDefaults {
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
