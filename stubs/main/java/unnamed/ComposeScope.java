// Compose stand-in: the composer as the files see it under ComposeScope (Compose runtime's Composer).
package unnamed;

public interface ComposeScope {
    boolean changed(Object value);

    boolean changedInstance(Object value);

    Object consume(Object local);

    Object rememberedValue();

    void updateRememberedValue(Object value);

    void startReplaceGroup(int key);

    void startRestartGroup(int key);

    ScopeUpdate endRestartGroup();

    void end(boolean unused);

    boolean getSkipping();

    void skipToGroupEnd();
}
