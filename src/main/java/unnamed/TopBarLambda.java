/*
 * Composes the split-tunnel top bar from state holders it shares with the page: query and
 * searching drive the search field, menuExpanded drives the options menu, selectedKeys and
 * onChange carry the chosen app set, and apps supplies the package names for the select-all item.
 * Each emit opens a node that the matching endEmit closes, so emits and endEmits must stay paired
 * and in order.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The split-tunnel page's top bar: back, the title or (while searching) the search field with its
 * clear action, the search toggle and, outside ALL mode, the options menu with "select all" and
 * "deselect all" for the mode's set.
 */
public final class TopBarLambda implements Function2 {
    public final ScreenHandle focus;
    public final MutableValue menuExpanded;
    public final MutableValue query;
    public final kotlin.jvm.functions.Function0 onBack;
    public final MutableValue searching;
    public final Function1 onChange;
    public final SplitTunnelMode mode;
    public final Context context;
    public final MutableValue selectedKeys;
    public final Function1 onExcludedChange;
    public final Function1 onIncludedChange;
    public final MutableValue apps;

    public TopBarLambda(ScreenHandle focus, MutableValue menuExpanded, MutableValue query, kotlin.jvm.functions.Function0 onBack,
            MutableValue searching, Function1 onChange, SplitTunnelMode mode, Context context, MutableValue selectedKeys,
            Function1 onExcludedChange, Function1 onIncludedChange, MutableValue apps) {
        this.focus = focus;
        this.menuExpanded = menuExpanded;
        this.query = query;
        this.onBack = onBack;
        this.searching = searching;
        this.onChange = onChange;
        this.mode = mode;
        this.context = context;
        this.selectedKeys = selectedKeys;
        this.onExcludedChange = onExcludedChange;
        this.onIncludedChange = onIncludedChange;
        this.apps = apps;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        // Opens the bar itself; the endEmit at the end closes it, so every node below becomes its
        // child.
        impl.emit("TopBar", null);
        impl.emit("IconButton", null, "onClick", onBack);
        // Each UiSlotLambda fills the node just opened; its number picks the content.
        new UiSlotLambda(6).invoke(impl, 0);
        impl.endEmit();
        String text = (String) query.getValue();
        if ((Boolean) searching.getValue()) {
            // Typing writes straight into query; the clear button reuses this callback with an
            // empty string, so both paths update the same holder.
            ResultCallback onType = value -> {
                query.setValue(value);
                return Unit.INSTANCE;
            };
            impl.emit("TextField", null, "value", text, "onValueChange", onType);
            new UiSlotLambda(1).invoke(impl, 0);
            // The clear button only appears once there is text to clear.
            if (!text.isEmpty()) {
                impl.emit("IconButton", null, "onClick", (ClickAction) () -> onType.invoke(""));
                new UiSlotLambda(7).invoke(impl, 0);
                impl.endEmit();
            }
            // Closes the TextField opened above, after its optional clear button.
            impl.endEmit();
        } else {
            TextComposable.text("Раздельное туннелирование", null, Colors.textPrimary, Units.sp(17), FontWeights.semiBold, 0L,
                    null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 0);
        }
        // Closing search also empties the query, so no hidden filter stays on the list.
        ClickAction toggleSearch = () -> {
            boolean open = !(Boolean) searching.getValue();
            searching.setValue(open);
            if (!open) {
                query.setValue("");
            }
            return Unit.INSTANCE;
        };
        impl.emit("IconButton", null, "onClick", toggleSearch);
        new UiSlotLambda(8).invoke(impl, 0);
        impl.endEmit();
        // In ALL mode there is no app set to fill, so neither the menu button nor the menu is
        // drawn.
        if (mode != SplitTunnelMode.ALL) {
            MutableLiveState expanded = (MutableLiveState) menuExpanded;
            // Variant 3 only sets the flag, so a second tap leaves the menu open; dismissal goes
            // through variant 4, which clears it.
            impl.emit("IconButton", null, "onClick", new StateToggleLambda(expanded, 3));
            new UiSlotLambda(9).invoke(impl, 0);
            impl.endEmit();
            // The first item selects every listed app; the second clears the set.
            Function3 items = (scope, c, flags) -> {
                menuItem(impl, 10, packageNames((List) apps.getValue()));
                menuItem(impl, 11, new LinkedHashSet());
                return Unit.INSTANCE;
            };
            // The composable lambda key is a fixed constant, so this content keeps one identity
            // across recompositions.
            Checks.dropdownMenu((Boolean) expanded.getValue(), new StateToggleLambda(expanded, 4), ColumnScopeKey.INSTANCE, 0L, null,
                    null, ComposableLambdas.composableLambda(impl, -1150239391, items), impl, 0);
        }
        impl.endEmit();
        return Unit.INSTANCE;
    }

    /** A menu item that makes the given set the mode's set (and the order of the list), then closes the menu. */
    private void menuItem(ComposerImpl impl, int label, Set apps) {
        ClickAction choose = () -> {
            // The menu closes before the set changes.
            menuExpanded.setValue(false);
            selectedKeys.setValue(apps);
            onChange.invoke(apps);
            return Unit.INSTANCE;
        };
        impl.emit("MenuItem", null, "onClick", choose);
        new UiSlotLambda(label).invoke(impl, 0);
        impl.endEmit();
    }

    private static Set packageNames(List apps) {
        // LinkedHashSet keeps the list's order and drops repeated package names.
        Set names = new LinkedHashSet();
        for (Object app : apps) {
            names.add(((InstalledApp) app).packageName);
        }
        return names;
    }
}
