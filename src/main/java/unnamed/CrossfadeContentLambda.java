/*
 * Holds every piece of state the screen needs and acts, through one invoke, as two composable
 * lambdas selected by variant. The outer form reads the current page number and hands a crossfade
 * a second instance of this class built from the same fields. That instance is called with a page
 * number and composes the main page, the split tunnel screen or the settings screen. Click actions
 * for the latter two are created from navState once and kept in the composer, so they survive
 * recomposition.
 */
package unnamed;

import coil.ImageLoader;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Variant 0 crossfades between pages of the screen, variant 1 renders the page with the given index.
 */
public final class CrossfadeContentLambda implements Function3 {
    /**
     * Set by the constructor, not passed in: 0 from the first constructor, 1 from the second;
     * invoke switches on it, and any value other than 0 takes the page branch.
     */
    public final int variant;
    public final SplitTunnelMode filter;
    public final Set excluded;
    public final Set included;
    public final ResultCallback onSplitTunnelChange;
    public final ResultCallback onExcludedChange;
    public final ResultCallback onIncludedChange;
    public final boolean show;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final boolean checked;
    public final ResultCallback onEnabledChange;
    public final ResultCallback onCheckedChange;
    public final Function2 onAction;
    public final ClickAction onOpen;
    public final ImageLoader imageLoader;
    public final FrameSource pageState;
    public final MutableLiveState liveState;
    public final FrameSource statusState;
    public final boolean isConnected;
    public final long trafficUsedBytes;
    public final long trafficTotalBytes;
    public final boolean isConnecting;
    public final ClickAction onClick;
    public final TrafficStats trafficStats;
    public final FrameSource navState;

    /**
     * Sets variant 0; its arguments arrive in a different order than in the variant 1 constructor,
     * with pageState first and statusState, liveState and navState later.
     */
    public CrossfadeContentLambda(FrameSource pageState, SplitTunnelMode filter, Set excluded, Set included,
            ResultCallback onSplitTunnelChange, ResultCallback onExcludedChange, ResultCallback onIncludedChange,
            boolean show, String title, String subtitle, boolean enabled, boolean checked,
            ResultCallback onEnabledChange, ResultCallback onCheckedChange, Function2 onAction, ClickAction onOpen,
            ImageLoader imageLoader, FrameSource statusState, MutableLiveState liveState, FrameSource navState,
            boolean isConnected, long trafficUsedBytes, long trafficTotalBytes, boolean isConnecting, ClickAction onClick,
            TrafficStats trafficStats) {
        this.variant = 0;
        this.pageState = pageState;
        this.filter = filter;
        this.excluded = excluded;
        this.included = included;
        this.onSplitTunnelChange = onSplitTunnelChange;
        this.onExcludedChange = onExcludedChange;
        this.onIncludedChange = onIncludedChange;
        this.show = show;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.checked = checked;
        this.onEnabledChange = onEnabledChange;
        this.onCheckedChange = onCheckedChange;
        this.onAction = onAction;
        this.onOpen = onOpen;
        this.imageLoader = imageLoader;
        this.statusState = statusState;
        this.liveState = liveState;
        this.navState = navState;
        this.isConnected = isConnected;
        this.trafficUsedBytes = trafficUsedBytes;
        this.trafficTotalBytes = trafficTotalBytes;
        this.isConnecting = isConnecting;
        this.onClick = onClick;
        this.trafficStats = trafficStats;
    }

    /**
     * Arguments are untyped: variant 0 expects an AnimatedContentScope, a composer and an Integer
     * of change flags, while variant 1 expects the page number as an Integer in place of the
     * scope. Both return Unit.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) arg0;
                    ComposeScope composer = (ComposeScope) arg1;
                    int changed = (Integer) arg2;
                    // The scope is checked only when the bits in mask 6 of changed are clear.
                    // Example: changed 0x10 with an unchanged scope becomes 0x12, and 0x12 & 0x13
                    // equals 18, so a skipping composer jumps to the group end; a changed scope
                    // gives 0x14, masked to 0x10, so the body runs.
                    if ((((changed & 6) == 0 ? changed | (!((ComposerImpl) composer).changed(scope) ? 2 : 4) : changed) & 0x13) == 18) {
                        ComposerImpl impl = (ComposerImpl) composer;
                        if (impl.skipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    FrameSource pageState = this.pageState;
                    // pageState must be an IntState or this cast throws; its value selects the
                    // page and is the value handed to the crossfade.
                    int page = ((IntState) pageState).getIntValue();
                    FiniteAnimationSpec animationSpec = ColorSchemeKeys.tween(200, 6, null);
                    Modifier modifier = androidx.compose.foundation.layout.c.e(ModifierCompanion.INSTANCE, scope);
                    // The inner lambda is a variant 1 instance carrying the same fields, pageState
                    // included, so the page branch can pass pageState on to MainPageLambda.
                    Crossfade.crossfade(page, modifier, animationSpec, "screenCrossfade",
                            ComposableLambdas.composableLambda(composer, -1257702182,
                            new CrossfadeContentLambda(this.filter, this.excluded, this.included,
                            this.onSplitTunnelChange, onExcludedChange, onIncludedChange, this.show, title,
                            this.subtitle, this.enabled, checked, onEnabledChange, onCheckedChange, onAction,
                            onOpen, imageLoader, statusState, liveState, navState, isConnected, trafficUsedBytes, trafficTotalBytes,
                            isConnecting, onClick, trafficStats, pageState)), composer, 28032);
                    return unit;
                }
            default:
                {
                    int page = (Integer) arg0;
                    ComposeScope composer = (ComposeScope) arg1;
                    int changed = (Integer) arg2;
                    // Same skip test as in variant 0, but checking the page number instead of the
                    // scope.
                    if ((((changed & 6) == 0 ? changed | (!((ComposerImpl) composer).changed(page) ? 2 : 4) : changed) & 0x13)
                            == 18) {
                        ComposerImpl impl = (ComposerImpl) composer;
                        if (impl.skipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    boolean show = this.show;
                    String subtitle = this.subtitle;
                    // Page 0 composes the main page, 1 the split tunnel screen, 2 the settings
                    // screen; any other value, such as 3 or -1, opens and closes an empty group
                    // and draws nothing.
                    if (page != 0) {
                        SplitTunnelMode filter = this.filter;
                        Set excluded = this.excluded;
                        Set included = this.included;
                        FrameSource navState = this.navState;
                        EmptySentinel empty = ComposerConstants.EMPTY;
                        if (page != 1) {
                            if (page != 2) {
                                ComposerImpl impl = (ComposerImpl) composer;
                                impl.startGroup(1113267528);
                                impl.endGroup(false);
                            } else {
                                ComposerImpl impl = (ComposerImpl) composer;
                                impl.startGroup(1112456971);
                                // Only the set matching the current mode is counted: with filter
                                // EXCLUDE and excluded holding three entries, count is 3 whatever
                                // included holds.
                                int count = filter == SplitTunnelMode.EXCLUDE ? excluded.size() : included.size();
                                impl.startGroup(5004770);
                                // Built only when the slot is EMPTY, so the same action object is
                                // reused on every later recomposition and is not rebuilt even if
                                // navState changes.
                                Object remembered = impl.rememberedValue();
                                if (remembered == empty) {
                                    remembered = new StateActionLambda(navState, 3);
                                    impl.updateRememberedValue(remembered);
                                }
                                ClickAction action = (ClickAction) remembered;
                                impl.endGroup(false);
                                // The group opened for the remember call is already closed here,
                                // so this call sits directly inside the page group closed below
                                // it.
                                SettingsScreen.content(show, title, subtitle, this.enabled, checked, filter, count,
                                        onEnabledChange, onCheckedChange, action, onAction, onOpen, impl, 805306368);
                                impl.endGroup(false);
                            }
                        } else {
                            ComposerImpl impl = (ComposerImpl) composer;
                            impl.startGroup(1111904923);
                            impl.startGroup(5004770);
                            Object remembered = impl.rememberedValue();
                            if (remembered == empty) {
                                // Same remember pattern as the settings page, with 2 instead of 3
                                // as the second StateActionLambda argument, so the two pages keep
                                // distinct actions in separate slots.
                                remembered = new StateActionLambda(navState, 2);
                                impl.updateRememberedValue(remembered);
                            }
                            ClickAction action = (ClickAction) remembered;
                            impl.endGroup(false);
                            SplitTunnelScreen.content(filter, excluded, included, this.onSplitTunnelChange,
                                    onExcludedChange, onIncludedChange, action, impl, 1572864);
                            impl.endGroup(false);
                        }
                    } else {
                        // Page 0 passes pageState, liveState, statusState and the traffic figures
                        // to MainPageLambda inside a Surface; the filter sets, split tunnel
                        // callbacks and navState are not used on this page.
                        ComposerImpl impl = (ComposerImpl) composer;
                        impl.startGroup(1089754214);
                        Surface.show(androidx.compose.foundation.layout.d.c, null, false,
                                ComposableLambdas.composableLambda(impl, -113416500, new MainPageLambda(subtitle, show,
                                imageLoader, this.pageState, liveState, statusState, isConnected, trafficUsedBytes, trafficTotalBytes,
                                isConnecting, onClick, trafficStats)), impl, 3078, 6);
                        impl.endGroup(false);
                    }
                    return unit;
                }
        }
    }

    /**
     * Sets variant 1; called from the variant 0 branch with the fields of the outer instance, so
     * both instances share the same state objects and callbacks.
     */
    public CrossfadeContentLambda(SplitTunnelMode filter, Set excluded, Set included,
            ResultCallback onSplitTunnelChange, ResultCallback onExcludedChange, ResultCallback onIncludedChange,
            boolean show, String title, String subtitle, boolean enabled, boolean checked,
            ResultCallback onEnabledChange, ResultCallback onCheckedChange, Function2 onAction, ClickAction onOpen,
            ImageLoader imageLoader, FrameSource pageState, MutableLiveState liveState, FrameSource statusState,
            boolean isConnected, long trafficUsedBytes, long trafficTotalBytes, boolean isConnecting, ClickAction onClick,
            TrafficStats trafficStats, FrameSource navState) {
        this.variant = 1;
        this.filter = filter;
        this.excluded = excluded;
        this.included = included;
        this.onSplitTunnelChange = onSplitTunnelChange;
        this.onExcludedChange = onExcludedChange;
        this.onIncludedChange = onIncludedChange;
        this.show = show;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.checked = checked;
        this.onEnabledChange = onEnabledChange;
        this.onCheckedChange = onCheckedChange;
        this.onAction = onAction;
        this.onOpen = onOpen;
        this.imageLoader = imageLoader;
        this.pageState = pageState;
        this.liveState = liveState;
        this.statusState = statusState;
        this.isConnected = isConnected;
        this.trafficUsedBytes = trafficUsedBytes;
        this.trafficTotalBytes = trafficTotalBytes;
        this.isConnecting = isConnecting;
        this.onClick = onClick;
        this.trafficStats = trafficStats;
        this.navState = navState;
    }
}
