// Compose stand-in: a node property setter under the name KeyHashSetter.
package unnamed;

public interface KeyHashSetter extends NodeSetter, UpdateAction {
}
