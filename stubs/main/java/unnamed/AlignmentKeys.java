// Compose stand-in: the type the files name AlignmentKeys.
package unnamed;

public interface AlignmentKeys {
}
