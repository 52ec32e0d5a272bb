// Compose stand-in: layout modifiers (androidx.compose.foundation.layout) under the minified name c.
package androidx.compose.foundation.layout;

public final class c {
}
