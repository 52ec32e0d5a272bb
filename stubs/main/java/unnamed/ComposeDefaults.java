// Compose stand-in: ComposeDefaults is an R8-merged class; each variant is one of the merged objects,
// and its statics are the defaults the files read under this name.
package unnamed;

public class ComposeDefaults {
    public final int variant;

    public ComposeDefaults(int variant) {
        this.variant = variant;
    }

    public static final Alignment Start = new Alignment(-1.0f, 0.0f);
    public static final Alignment columnAlignment = Start;
    public static final Alignment centerAlignment = new Alignment(0.0f, 0.0f);
    public static final Alignment rowAlignment = centerAlignment;
    public static final Alignment boxAlignment = new Alignment(-1.0f, -1.0f);
}
