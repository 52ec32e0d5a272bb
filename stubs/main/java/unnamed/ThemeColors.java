// Compose stand-in: ThemeColors is the merged class the files use as a composition-local key.
package unnamed;

public class ThemeColors extends CompositionLocalKey {
    public ThemeColors(kotlin.jvm.functions.Function0<?> defaultValue) {
        super(defaultValue);
    }
}
