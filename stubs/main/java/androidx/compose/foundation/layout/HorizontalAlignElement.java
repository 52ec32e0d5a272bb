// Compose stand-in: the element of Modifier.align(Alignment.Horizontal) in a column (layout only).
package androidx.compose.foundation.layout;

import unnamed.ModifierChain;

/**
 * Keeps no alignment, unlike Compose's element, which holds its Alignment.Horizontal.
 */
public final class HorizontalAlignElement extends ModifierChain {
}
