// Compose stand-in: a node property setter under the name NodeUpdater.
package unnamed;

public interface NodeUpdater extends NodeSetter {
}
