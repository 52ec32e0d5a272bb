// Compose stand-in: the empty-slot marker under the name EmptyMarker.
package unnamed;

public final class EmptyMarker {
    public static final ColorKey empty = ComposerConstants.EMPTY;
}
