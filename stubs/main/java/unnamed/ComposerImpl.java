// Compose stand-in: the composer (Compose runtime's ComposerImpl), headless. It runs composable code
// for real: groups matched by key, remembered slots, changed(), nodes created once and reused,
// composition locals, remember observers (effects). It never skips: every state write recomposes the
// whole content from the root, and the node tree is rebuilt on each pass.
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Objects;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class ComposerImpl extends ComposerCore {
    static final class Group {
        final int key;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();

        Group(int key) {
            this.key = key;
        }
    }

    static final class Frame {
        final Group group;
        final CompositionLocals locals;
        final int hash;
        int slot;
        int child;

        Frame(Group group, CompositionLocals locals, int hash) {
            this.group = group;
            this.locals = locals;
            this.hash = hash;
        }
    }

    public final UiNode root = new UiNode("Root");
    private final Group rootGroup = new Group(0);
    private final ArrayDeque<Frame> frames = new ArrayDeque<>();
    private final ArrayDeque<UiNode> nodes = new ArrayDeque<>();
    private final ArrayList<RememberObserver> remembering = new ArrayList<>();
    private final ArrayList<RememberObserver> forgetting = new ArrayList<>();
    private CompositionLocals pendingLocals;
    private int lastRead = -1;
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            Dispatchers.getMain().plus(JobKt.Job(null)));

    public ComposerImpl(CompositionLocals locals) {
        this.pendingLocals = locals;
    }

    /** One pass over the content, from the root. */
    public final void compose(kotlin.jvm.functions.Function2<Object, Object, ?> content) {
        frames.clear();
        nodes.clear();
        root.children.clear();
        nodes.push(root);
        frames.push(new Frame(rootGroup, pendingLocals, 0));
        sync();
        content.invoke(this, 1);
        while (frames.size() > 1) {
            endGroup();
        }
        finish(frames.pop());
        ArrayList<RememberObserver> forgotten = new ArrayList<>(forgetting);
        ArrayList<RememberObserver> remembered = new ArrayList<>(remembering);
        forgetting.clear();
        remembering.clear();
        for (RememberObserver observer : forgotten) {
            observer.onForgotten();
        }
        for (RememberObserver observer : remembered) {
            observer.onRemembered();
        }
    }

    /** Forgets everything remembered, as when the composition is disposed. */
    public final void dispose() {
        drop(rootGroup);
        rootGroup.children.clear();
        rootGroup.slots.clear();
        for (RememberObserver observer : forgetting) {
            observer.onForgotten();
        }
        forgetting.clear();
        JobKt.cancel(scope.getCoroutineContext(), null);
    }

    private void sync() {
        Frame top = frames.peek();
        inserting = top.slot >= top.group.slots.size();
        compositeKeyHash = top.hash;
        compoundKeyHash = top.hash;
        keyHash = top.hash;
    }

    // ---- groups

    @Override
    public final void startGroup(int key) {
        Frame top = frames.peek();
        ArrayList<Group> children = top.group.children;
        Group group = null;
        for (int i = top.child; i < children.size(); i++) {
            if (children.get(i).key == key) {
                group = children.remove(i);
                break;
            }
        }
        if (group == null) {
            group = new Group(key);
        }
        children.add(top.child, group);
        top.child++;
        frames.push(new Frame(group, top.locals, Integer.rotateLeft(top.hash, 3) ^ key));
        lastRead = -1;
        sync();
    }

    public final void endGroup() {
        if (frames.size() > 1) {
            finish(frames.pop());
        }
        lastRead = -1;
        sync();
    }

    /** Drops what the group held past this pass's position. */
    private void finish(Frame frame) {
        Group group = frame.group;
        while (group.children.size() > frame.child) {
            drop(group.children.remove(group.children.size() - 1));
        }
        while (group.slots.size() > frame.slot) {
            forget(group.slots.remove(group.slots.size() - 1));
        }
    }

    private void drop(Group group) {
        for (Object slot : group.slots) {
            forget(slot);
        }
        for (Group child : group.children) {
            drop(child);
        }
    }

    private void forget(Object value) {
        if (value instanceof RememberObserver) {
            remembering.remove(value);
            forgetting.add((RememberObserver) value);
        }
    }

    public final void endGroup(boolean unused) {
        endGroup();
    }

    @Override
    public final void end(boolean unused) {
        endGroup();
    }

    @Override
    public final void startReplaceableGroup(int key) {
        startGroup(key);
    }

    @Override
    public final void endReplaceableGroup() {
        endGroup();
    }

    @Override
    public final void startReplaceGroup(int key) {
        startGroup(key);
    }

    public final void startMovableGroup(int key, Object dataKey) {
        startGroup(31 * key + Objects.hashCode(dataKey));
    }

    @Override
    public final void startRestartGroup(int key) {
        startGroup(key);
    }

    @Override
    public final ScopeUpdate endRestartGroup() {
        endGroup();
        // Always a fresh update here, so every caller registers its restart lambda, while Compose
        // gives null when the group read no state and has nothing to restart.
        return new ScopeUpdate();
    }

    @Override
    public final boolean getSkipping() {
        // Always false here, so every composable runs its whole body on each pass, while Compose
        // answers true when a restartable group's inputs are unchanged so its body can be skipped.
        return false;
    }

    @Override
    public final boolean isSkipping() {
        return false;
    }

    public final boolean skipping() {
        return false;
    }

    @Override
    public final void skipToGroupEnd() {
        // Throws here, unlike Compose, where it skips the rest of the current group and keeps its
        // recorded slots.
        throw new IllegalStateException("The stand-in composer never skips");
    }

    public final void skipGroup() {
        skipToGroupEnd();
    }

    // ---- slots

    @Override
    public final Object rememberedValue() {
        Frame top = frames.peek();
        if (top.slot < top.group.slots.size()) {
            lastRead = top.slot;
            Object value = top.group.slots.get(top.slot++);
            sync();
            return value;
        }
        lastRead = -1;
        return ComposerConstants.EMPTY;
    }

    @Override
    public final void updateRememberedValue(Object value) {
        Frame top = frames.peek();
        if (lastRead >= 0) {
            Object old = top.group.slots.set(lastRead, value);
            if (old != value) {
                forget(old);
                remember(value);
            }
        } else {
            top.group.slots.add(top.slot++, value);
            remember(value);
        }
        lastRead = -1;
        sync();
    }

    private void remember(Object value) {
        if (value instanceof RememberObserver) {
            forgetting.remove(value);
            remembering.add((RememberObserver) value);
        }
    }

    public final Object remembered() {
        return rememberedValue();
    }

    public final void updateRemembered(Object value) {
        updateRememberedValue(value);
    }

    @Override
    public final Object readSlot() {
        return rememberedValue();
    }

    public final Object nextKey() {
        return rememberedValue();
    }

    @Override
    public final boolean changed(Object value) {
        Object old = rememberedValue();
        if (old == ComposerConstants.EMPTY || !Objects.equals(old, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    @Override
    public final boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public final boolean hasChanged(Object value) {
        return changed(value);
    }

    public final boolean hasInstanceChanged(Object value) {
        return changedInstance(value);
    }

    @Override
    public final boolean recordBoolean(boolean isNode) {
        // The composer's end(isNode) as StringAndHashUtils calls it: closes the node or the group.
        if (isNode) {
            endNode();
        } else {
            endGroup();
        }
        return isNode;
    }

    @Override
    public final boolean recordInt(int value) {
        return changed(value);
    }

    // ---- nodes

    @Override
    public final void startNode() {
    }

    public final void startReusableNode() {
    }

    @Override
    public final Object createNode(Object factory) {
        UiNode node = (UiNode) ((kotlin.jvm.functions.Function0<?>) factory).invoke();
        Frame top = frames.peek();
        top.group.slots.add(top.slot++, node);
        lastRead = -1;
        sync();
        attach(node);
        return node;
    }

    @Override
    public final void useNode() {
        Object node = rememberedValue();
        attach(node instanceof UiNode ? (UiNode) node : new UiNode("Layout"));
    }

    public final void reuseNode() {
        useNode();
    }

    private void attach(UiNode node) {
        UiNode parent = nodes.peek();
        node.children.clear();
        node.parent = parent;
        parent.children.add(node);
        nodes.push(node);
    }

    public final void endNode() {
        if (nodes.size() > 1) {
            nodes.pop();
        }
    }

    /** The node being emitted (the innermost open one). */
    public final UiNode currentNode() {
        return nodes.peek();
    }

    /** Applies a node setter to the current node. */
    @SuppressWarnings("unchecked")
    public final void apply(Object value, Object setter) {
        ((kotlin.jvm.functions.Function2<Object, Object, ?>) setter).invoke(nodes.peek(), value);
    }

    @Override
    public final void applyUpdate(int value, Object setter) {
        apply(value, setter);
    }

    /** Emits a leaf node of the given type with the given properties (key, value pairs). */
    public final UiNode emit(String type, Object modifier, Object... keyValues) {
        startGroup(type.hashCode());
        UiNode node = (UiNode) (inserting ? createNode((NodeFactory) () -> new UiNode(type)) : null);
        if (node == null) {
            useNode();
            node = currentNode();
        }
        node.props.clear();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                node.props.put((String) keyValues[i], keyValues[i + 1]);
            }
        }
        node.modifier = modifier;
        return node;
    }

    /** Closes a node opened by emit. */
    public final void endEmit() {
        endNode();
        endGroup();
    }

    // ---- composition locals

    @Override
    public final Object consume(Object local) {
        return frames.peek().locals.get(local);
    }

    @Override
    public final CompositionLocals currentLocalMap() {
        return frames.peek().locals;
    }

    public final CompositionLocals getCurrentLocalMap() {
        return currentLocalMap();
    }

    public final CompositionLocals currentLocals() {
        return currentLocalMap();
    }

    public final CompositionLocals currentCompositionLocals() {
        return currentLocalMap();
    }

    /** Runs content with a local provided to it and everything below. */
    public final void provide(Object local, Object value, Runnable content) {
        startGroup(-1 ^ System.identityHashCode(local));
        Frame top = frames.pop();
        Frame provided = new Frame(top.group, top.locals.plus(local, value), top.hash);
        provided.slot = top.slot;
        provided.child = top.child;
        frames.push(provided);
        content.run();
        endGroup();
    }

    public final boolean getInserting() {
        return inserting;
    }

    /** A movable group identified by its key and data key. */
    public final void startMovableGroup(int key, int objectKey, Object dataKey, Object data) {
        startMovableGroup(key, dataKey);
    }
}
