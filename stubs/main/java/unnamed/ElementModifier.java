// Compose stand-in: Modifier under the name ElementModifier.
package unnamed;

public interface ElementModifier extends Modifier {
}
