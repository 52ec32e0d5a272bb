// Compose stand-in: padding values (PaddingValues) under the name Arrangement.
package unnamed;

public final class Arrangement implements ColumnScope {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public Arrangement(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
