/*
 * Comparator whose mode picks the rule it applies. Modes 1, 3 and the default each call another
 * SortKeyComparator first and only break its ties, so comparators can be chained. Mode 0 wraps a
 * plain Comparator, and mode 2 reads a set held in a MutableLiveState.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;
import java.util.Set;

public final class SortKeyComparator implements Comparator {
    // Selects which of the comparisons below compare() performs.
    public final int mode;
    /**
     * Its type depends on mode: a Comparator for 0, a MutableLiveState holding a Set for 2, and a
     * SortKeyComparator for every other mode.
     */
    public final Object delegate;

    public SortKeyComparator(Comparator comparator) {
        this.mode = 0;
        this.delegate = comparator;
    }

    @Override
    public final int compare(Object left, Object right) {
        Object target = this.delegate;
        switch (this.mode) {
            case 0: {
                int compare = ((Comparator) target).compare(left, right);
                // Ties from the wrapped comparator fall back to the compose node library's
                // comparator applied to the two nodes.
                return compare == 0 ? androidx.compose.ui.node.a.L.compare(((NodeInfo) left).node, ((NodeInfo) right).node) : compare;
            }
            case 1: {
                int compare = ((SortKeyComparator) target).compare(left, right);
                // Ties are broken by index in ascending order.
                return compare == 0 ? Integer.valueOf(((NodeInfo) left).index).compareTo(Integer.valueOf(((NodeInfo) right).index)) : compare;
            }
            case 2:
                // The arguments are swapped so that apps whose package is in the set sort first.
                // If only left is in the set, the result is false.compareTo(true) = -1, so left
                // comes first.
                return Boolean.valueOf(((Set) ((MutableLiveState) target).getValue()).contains(((InstalledApp) right).packageName)).compareTo(Boolean.valueOf(((Set) ((MutableLiveState) target).getValue()).contains(((InstalledApp) left).packageName)));
            case 3: {
                int compare = ((SortKeyComparator) target).compare(left, right);
                // false sorts before true, so non-system apps come before system apps on a tie.
                return compare == 0 ? Boolean.valueOf(((InstalledApp) left).isSystem).compareTo(Boolean.valueOf(((InstalledApp) right).isSystem)) : compare;
            }
            default: {
                int compare = ((SortKeyComparator) target).compare(left, right);
                if (compare != 0) {
                    return compare;
                }
                // Labels are compared after lowercasing with Locale.ROOT, so case does not affect
                // the order.
                String lowerCase = ((InstalledApp) left).label.toLowerCase(Locale.ROOT);
                String otherLowerCase = ((InstalledApp) right).label.toLowerCase(Locale.ROOT);
                return lowerCase.compareTo(otherLowerCase);
            }
        }
    }

    public SortKeyComparator(int mode, Object delegate) {
        this.mode = mode;
        this.delegate = delegate;
    }
}
