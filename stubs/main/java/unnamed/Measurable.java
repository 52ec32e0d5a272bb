// Compose stand-in: the type the files name Measurable (a node that takes part in layout).
package unnamed;

public interface Measurable {
}
