// Compose stand-in: the composer's empty-slot marker (Composer.Companion.Empty).
package unnamed;

public final class ComposerConstants {
    public static final ColorKey EMPTY = new ColorKey(0);
    public static final ColorKey empty = EMPTY;
}
