// Compose stand-in: ComposeDefaults is an R8-merged class; each variant is one of the merged objects,
// and its statics are the defaults the files read under this name.
package unnamed;

public class ComposeDefaults {
    public final int variant;

    public ComposeDefaults(int variant) {
        this.variant = variant;
    }
}
