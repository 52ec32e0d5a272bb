// Compose stand-in: a composition local (CompositionLocal). Its value comes from the nearest
// provider, else from its default.
package unnamed;

public class CompositionLocalKey {
    public final kotlin.jvm.functions.Function0<?> defaultValue;

    public CompositionLocalKey(kotlin.jvm.functions.Function0<?> defaultValue) {
        this.defaultValue = defaultValue;
    }
}
