// Compose stand-in: the fill modifier element (FillElement); layout only, it gives no node property.
package androidx.compose.foundation.layout;

/**
 * Holds no direction or fraction, unlike Compose's FillElement, which keeps both.
 */
public class FillElement extends unnamed.ModifierChain {
}
