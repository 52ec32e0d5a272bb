// Compose stand-in: the merged type that the files use for the empty-slot marker and arrangements.
package unnamed;

public interface LayoutArrangement {
}
