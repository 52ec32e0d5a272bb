// Compose stand-in: IntUtils, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class IntUtils {
}
