// Compose stand-in: the type of the composer's empty-slot marker (Composer.Empty).
package unnamed;

public interface EmptySentinel {
}
