// Compose stand-in: the type the files name MeasurePolicy.
package unnamed;

public interface MeasurePolicy {
}
