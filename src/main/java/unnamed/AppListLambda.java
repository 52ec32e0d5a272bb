/*
 * Fills a lazy list with one keyed item per installed app, each a clickable row with a checkbox
 * and two lines of text. Every row builds its callbacks from the set given to the constructor. A
 * change copies that set, edits the copy and hands the copy to onChange, so the constructor's set
 * is never modified here. For a tick to move, the caller has to build this lambda again with the
 * new set.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The rows of the split-tunnel app list: one per app, with a checkbox ticked when the app is in the
 * mode's set, the label and the package name. Ticking or clicking the row hands on the set with the
 * app added or removed.
 */
public final class AppListLambda implements ResultCallback {
    public final List items;
    public final Set selected;
    public final ResultCallback onChange;

    public AppListLambda(List items, Set selected, ResultCallback onChange) {
        this.items = items;
        this.selected = selected;
        this.onChange = onChange;
    }

    @Override
    public Object invoke(Object scope) {
        LazyListScope list = (LazyListScope) scope;
        for (Object item : items) {
            InstalledApp app = (InstalledApp) item;
            // Read once while the list is built; the row click and the checkbox both capture this
            // value, so a click flips from it rather than from a later state.
            boolean checked = selected.contains(app.packageName);
            ResultCallback onCheckedChange = value -> {
                // A LinkedHashSet copy keeps the order of the existing names and appends a newly
                // ticked app at the end.
                Set next = new LinkedHashSet(selected);
                if ((Boolean) value) {
                    next.add(app.packageName);
                } else {
                    next.remove(app.packageName);
                }
                onChange.invoke(next);
                return Unit.INSTANCE;
            };
            ClickAction onClick = () -> onCheckedChange.invoke(!checked);
            // Each item is keyed by its package name, so two entries with the same package would
            // share one key.
            list.item(app.packageName, (Function2) (composer, changed) -> {
                ComposerImpl impl = (ComposerImpl) composer;
                impl.emit("Row", null, "onClick", onClick);
                impl.emit("Checkbox", null, "checked", checked, "onCheckedChange", onCheckedChange);
                impl.endEmit();
                TextComposable.text(app.label, null, Colors.textPrimary, Units.sp(14), FontWeights.medium, 0L, null, null,
                        0L, 0, false, 0, 0, null, impl, 0, 0, 0);
                TextComposable.text(app.packageName, null, Colors.textSecondary, Units.sp(11), null, 0L, null, null, 0L,
                        0, false, 0, 0, null, impl, 0, 0, 0);
                impl.endEmit();
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }
}
