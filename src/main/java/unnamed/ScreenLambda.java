/*
 * Serves two composable bodies of the split-tunnel page, picked by the variant its public
 * constructor sets. Each constructor fills only the fields its variant reads and leaves the rest
 * null or 0. Because of that, each branch of invoke must touch only its own fields.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two composables of the split-tunnel page merged by R8. Variant 0 is the page's floating button
 * "reset to the auto-selection", shown outside ALL mode once the apps are loaded: the domestic apps
 * (AppCatalog.findDomesticPackages) become the excluded set, every other listed app the included set.
 * Variant 1 is the page's restart block: it composes EntryFilterScreen again with its arguments.
 */
public final class ScreenLambda implements Function2 {
    /**
     * 0 means the reset button and 1 means the recompose block; only the two public constructors
     * set it.
     */
    public final int variant;
    public final SplitTunnelMode mode;
    public final Function1 onExcludedChange;
    public final Function1 onIncludedChange;
    public final MutableValue selectedKeys;
    public final MutableValue loading;
    public final MutableValue apps;
    public final Context context;
    public final Set excluded;
    public final Set included;
    public final Function1 onModeChange;
    public final kotlin.jvm.functions.Function0 onBack;
    /**
     * Change flags for the EntryFilterScreen call; the button constructor always leaves it 0.
     */
    public final int changed;

    public ScreenLambda(Function1 onExcludedChange, Function1 onIncludedChange, MutableValue selectedKeys, MutableValue loading,
            MutableValue apps, SplitTunnelMode mode, Context context) {
        // Only this variant carries the context and the state holders; excluded, included,
        // onModeChange and onBack stay null.
        this(0, mode, onExcludedChange, onIncludedChange, selectedKeys, loading, apps, context, null, null, null, null, 0);
    }

    public ScreenLambda(SplitTunnelMode mode, Set excluded, Set included, Function1 onModeChange, Function1 onExcludedChange,
            Function1 onIncludedChange, kotlin.jvm.functions.Function0 onBack, int changed) {
        this(1, mode, onExcludedChange, onIncludedChange, null, null, null, null, excluded, included, onModeChange, onBack, changed);
    }

    private ScreenLambda(int variant, SplitTunnelMode mode, Function1 onExcludedChange, Function1 onIncludedChange,
            MutableValue selectedKeys, MutableValue loading, MutableValue apps, Context context, Set excluded, Set included,
            Function1 onModeChange, kotlin.jvm.functions.Function0 onBack, int changed) {
        this.variant = variant;
        this.mode = mode;
        this.onExcludedChange = onExcludedChange;
        this.onIncludedChange = onIncludedChange;
        this.selectedKeys = selectedKeys;
        this.loading = loading;
        this.apps = apps;
        this.context = context;
        this.excluded = excluded;
        this.included = included;
        this.onModeChange = onModeChange;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        if (variant == 1) {
            TypefaceCompatBase.EntryFilterScreen(mode, excluded, included, onModeChange, onExcludedChange, onIncludedChange,
                    onBack, (ComposeScope) composer, changed | 1);
            return Unit.INSTANCE;
        }
        // No button is emitted in ALL mode or while loading holds true; the unboxing cast needs
        // loading to hold a Boolean.
        if (mode != SplitTunnelMode.ALL && !(Boolean) loading.getValue()) {
            ComposerImpl impl = (ComposerImpl) composer;
            ClickAction reset = () -> {
                // Called inside the click, not during composition, so every tap computes the
                // domestic set afresh.
                Set domestic = AppCatalog.findDomesticPackages(context);
                // LinkedHashSet keeps the list order of the remaining apps and adds a package that
                // is listed twice only once.
                Set others = new LinkedHashSet();
                for (Object item : (List) apps.getValue()) {
                    String packageName = ((InstalledApp) item).packageName;
                    // Example: apps a, b, c with domestic {a} gives others {b, c}. A domestic
                    // package missing from apps still goes to the excluded set, because domestic
                    // is passed on whole.
                    if (!domestic.contains(packageName)) {
                        others.add(packageName);
                    }
                }
                onExcludedChange.invoke(domestic);
                onIncludedChange.invoke(others);
                // The ticked keys follow the current mode: EXCLUDE ticks the domestic set and
                // INCLUDE ticks the others.
                selectedKeys.setValue(mode == SplitTunnelMode.EXCLUDE ? domestic : others);
                return Unit.INSTANCE;
            };
            impl.emit("Button", null, "onClick", reset);
            // Slots 2 and 12 fill the button's content between its emit and endEmit.
            new UiSlotLambda(2).invoke(impl, 0);
            new UiSlotLambda(12).invoke(impl, 0);
            impl.endEmit();
        }
        return Unit.INSTANCE;
    }
}
