/*
 * Click action that puts the code on the clipboard as annotated text and then shows a short toast;
 * every call copies again.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;
import kotlin.Unit;

/** Copies the code to the clipboard and says so. Only variant 0 is created. */
public final class CopyCodeClick implements ClickAction {
    public final Clipboard clipboard;
    public final String code;
    public final Context context;
    public final int variant;

    public CopyCodeClick(Clipboard clipboard, String code, Context context, int variant) {
        this.clipboard = clipboard;
        this.code = code;
        this.context = context;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // The copy comes first, so the toast appears only after copyText has returned without
        // throwing.
        clipboard.copyText(new AnnotatedText(code));
        Toast.makeText(context, "Код скопирован", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
