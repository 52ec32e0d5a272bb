// Compose stand-in: the view that hosts a composition (ComposeView / AbstractComposeView). It
// composes its content headless, provides the context, activity and clipboard locals, recomposes
// when a state it may show is written, and keeps the emitted node tree (getRoot).
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class ComposeHostView extends FrameLayout {
    private static final ArrayList<ComposeHostView> live = new ArrayList<>();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Runnable RECOMPOSE = ComposeHostView::recomposeNow;

    private ContentFunction content;
    private ComposerImpl composer;

    public ComposeHostView(Context context) {
        super(context);
    }

    /**
     * The parent is ignored here, unlike ComposeView, where it links this composition to a parent
     * one for its locals and recomposition.
     */
    public final void setParentCompositionContext(Object parent) {
    }

    public final void setContent(ContentFunction content) {
        this.content = content;
        if (composer == null) {
            HashMap<Object, Object> locals = new HashMap<>();
            Context context = getContext();
            locals.put(CompositionLocals.localContext, context);
            locals.put(CompositionLocals.localActivity, context instanceof Activity ? context : null);
            locals.put(CompositionLocals.localClipboard, new ClipboardWriter(context));
            composer = new ComposerImpl(new CompositionLocals(locals));
            synchronized (live) {
                live.add(this);
            }
        }
        recompose();
    }

    /** The root of the emitted node tree. */
    public final UiNode getRoot() {
        return composer.root;
    }

    public final ComposerImpl getComposer() {
        return composer;
    }

    public final void recompose() {
        composer.compose(content);
    }

    /** Stops the composition: its effects are forgotten and its coroutines cancelled. */
    public final void dispose() {
        synchronized (live) {
            live.remove(this);
        }
        composer.dispose();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dispose();
    }

    /** The most recently created live host, or null. */
    public static ComposeHostView current() {
        synchronized (live) {
            return live.isEmpty() ? null : live.get(live.size() - 1);
        }
    }

    /** Called on a state write, from any thread: recomposes every live host on the main thread. */
    public static void scheduleRecompose() {
        synchronized (live) {
            if (!main.hasCallbacks(RECOMPOSE)) {
                main.post(RECOMPOSE);
            }
        }
    }

    public static void recomposeNow() {
        ArrayList<ComposeHostView> hosts;
        synchronized (live) {
            main.removeCallbacks(RECOMPOSE);
            hosts = new ArrayList<>(live);
        }
        for (ComposeHostView host : hosts) {
            host.recompose();
        }
    }
}
