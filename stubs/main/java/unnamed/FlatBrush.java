// Compose stand-in: a brush of one colour (SolidColor) under the name FlatBrush.
package unnamed;

public class FlatBrush {
    public final long color;

    public FlatBrush(long color) {
        this.color = color;
    }
}
