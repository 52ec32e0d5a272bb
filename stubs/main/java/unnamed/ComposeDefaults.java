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
    // Alignments (Alignment.Companion): in a box, or along one axis.
    public static final BiasAlignment topStart = new BiasAlignment(-1.0f, -1.0f);
    public static final BiasAlignment topCenter = new BiasAlignment(0.0f, -1.0f);
    public static final BiasAlignment center = new BiasAlignment(0.0f, 0.0f);
    public static final BiasAlignment centerEnd = new BiasAlignment(1.0f, 0.0f);
    public static final BiasAlignment bottomCenter = new BiasAlignment(0.0f, 1.0f);
    public static final BiasAlignment centerVertically = center;
    public static final BiasAlignment centerHorizontally = center;
    public static final BiasAlignment start = topStart;

    // Alignment.Start of a column's children: the same object as start.
    public static final BiasAlignment Start = start;
    /** structuralEqualityPolicy(). */
    public static final ComposeDefaults statePolicy = new ComposeDefaults(0);

    // structuralEqualityPolicy() under the name AnimationState reads: the same object as statePolicy.
    public static final ComposeDefaults DEFAULT_POLICY = statePolicy;
}
