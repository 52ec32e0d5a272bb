/*
 * Decides, for an old and a new modifier element, whether the existing node can stay as it is, be
 * updated in place or must be replaced. It also builds one shared KindSet whose aggregate child
 * kind set has every bit set. The static block runs when the class loads, so SentinelHead exists
 * before any caller reads it.
 */
package androidx.compose.ui.node;

import unnamed.ColorSchemeKeys;
import unnamed.ErrorReporter;
import unnamed.KindSet;
import unnamed.ModifierElement;

/**
 * Holds the shared KindSet and the check that decides whether a modifier element is kept, updated
 * or replaced.
 */
public abstract class NodeChainKt {

    /**
     * Aggregate child kind set is -1, so every kind bit is set.
     */
    public static final KindSet SentinelHead;

    // 2 when both elements are equal, 1 when they have to be updated, 0 when they have to be replaced
    public static final int actionForModifiers(ModifierElement prev, ModifierElement next) {
        if (ErrorReporter.areEqual(prev, next)) {
            return 2;
        }
        // Equality is checked first, so two equal elements return 2 even before their types are
        // compared.
        if (!ColorSchemeKeys.sameType(prev, next)) {
            // A ForceUpdateElement still counts as an update when its wrapped element has the same
            // type as next.
            if (!(prev instanceof ForceUpdateElement)
                    || !ColorSchemeKeys.sameType(((ForceUpdateElement) prev).a, next)) {
                return 0;
            }
        }
        // Reached when both types match, or when a ForceUpdateElement wraps an element of next's
        // type; two unequal elements of one class, for example, give 1.
        return 1;
    }

    static {
        KindSet kindSet = new KindSet();
        kindSet.setAggregateChildKindSet$ui_release(-1);
        SentinelHead = kindSet;
    }
}
