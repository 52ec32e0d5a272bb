// Compose stand-in: the empty-slot marker under the name ComposerConsts.
package unnamed;

public final class ComposerConsts {
    public static final ColorKey EMPTY = ComposerConstants.EMPTY;
}
