/*
 * Composable body for the split-tunnel screen, invoked with a column scope, the composer and
 * change flags. It builds a full-size column holding a header row (a mode card with its dropdown
 * menu, a hide-system toggle card, a spacer and, outside ALL mode, a selected-count label), then a
 * banner, then one of three bodies: an info message in ALL mode, a progress indicator while
 * loadingState is true, or the app list. Current values come from the MutableLiveState fields on
 * each pass, and the mode choice and item clicks leave through onModeChange and onItemClick. Each
 * layout node is emitted by the same fixed sequence of composer calls, repeated for the column,
 * row, box and body.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SplitTunnelContent implements Function3 {
    /**
     * Compared against SplitTunnelMode.ALL to hide the counter and to pick the ALL-mode info body;
     * it is also passed to the mode card, banner and menu.
     */
    public final SplitTunnelMode filter;
    public final List items;
    public final Set selected;
    public final ResultCallback onItemClick;
    /**
     * Shown as the first number of the counter; it isn't checked against the list size.
     */
    public final int selectedCount;
    /**
     * Read as a Boolean for the dropdown's expanded flag and toggled by the remembered open and
     * close actions.
     */
    public final MutableLiveState menuExpandedState;
    public final ResultCallback onModeChange;
    /**
     * Read as a Boolean: true colors the toggle card with cardColor, false with the inactive color
     * at half alpha.
     */
    public final MutableLiveState hideSystemState;
    /**
     * Must hold a List, whose size is the counter's second number.
     */
    public final MutableLiveState appsState;
    /**
     * Read as a Boolean only when the mode isn't ALL.
     */
    public final MutableLiveState loadingState;

    public SplitTunnelContent(final SplitTunnelMode filter, final List items, final Set selected, final ResultCallback onItemClick, final int selectedCount, final MutableLiveState menuExpandedState, final ResultCallback onModeChange, final MutableLiveState hideSystemState, final MutableLiveState appsState, final MutableLiveState loadingState) {
        this.filter = filter;
        this.items = items;
        this.selected = selected;
        this.onItemClick = onItemClick;
        this.selectedCount = selectedCount;
        this.menuExpandedState = menuExpandedState;
        this.onModeChange = onModeChange;
        this.hideSystemState = hideSystemState;
        this.appsState = appsState;
        this.loadingState = loadingState;
    }



    @Override
    public final Object invoke(final Object scopeArg, final Object composerArg, final Object flagsArg) {
        final ColumnScope columnScope = (ColumnScope)scopeArg;
        final ComposeScope composeScope = (ComposeScope)composerArg;
        // The flags argument must be an Integer, which the cast unboxes.
        final int intValue = (int)flagsArg;
        final AlignmentKeys centered = ComposeDefaults.center;
        // Throws NullPointerException on a null scope before anything is written to the composer.
        columnScope.getClass();
        int flags = intValue;
        computeFlags: {
            // When neither bit 0x2 nor 0x4 is set, the composer is asked whether the scope
            // changed, adding 0x4 if it did and 0x2 if not; otherwise the given bits are kept as
            // they are.
            if ((intValue & 0x6) == 0x0) {
                if (((ComposerImpl)composeScope).hasChanged(columnScope)) {
                    flags = (intValue | 0x4);
                    break computeFlags;
                }
                flags = (intValue | 0x2);
            }
            else {
                flags = intValue;
            }
        }
        // Skips only when bits 0x10 and 0x2 are set and bit 0x1 is clear: for example flags 0x10
        // with an unchanged scope becomes 0x12 and skips if the composer is skipping, while 0x14
        // never skips.
        if ((flags & 0x13) == 0x12 && ((ComposerImpl)composeScope).isSkipping()) {
            ((ComposerImpl)composeScope).skipGroup();
        }
        else {
            // fillMax is reused as the base for the column, info box, loading box and list
            // modifiers.
            final FillElement fillMax = androidx.compose.foundation.layout.d.c;
            final Modifier padded = androidx.compose.foundation.layout.c.e(fillMax, columnScope);
            final ArrangementKey columnAlignment = ComposeDefaults.start;
            final ComposerImpl composerImpl = (ComposerImpl)composeScope;
            // Column node: open groups, get the measure policy and locals, start the node, then
            // create it on first insert or reuse the existing one.
            composerImpl.startGroup(-483455358);
            final MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(columnAlignment, composerImpl);
            composerImpl.startGroup(-1323940314);
            final int columnHash = composerImpl.keyHash;
            final CompositionLocalMap columnLocals = composerImpl.currentLocals();
            final NodeFactory factory = UiNode.FACTORY;
            final ContentFunction columnContent = Checks.contentOf(padded);
            composerImpl.startNode();
            // inserting is true when this position has no node yet, so the factory builds one; on
            // recomposition the existing node is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            }
            else {
                composerImpl.reuseNode();
            }
            final NodeSetter setPolicy = UiNode.SET_MEASURE_POLICY;
            // Policy and locals are applied through the node setters on every pass, whether the
            // node is new or reused.
            StateFactory.apply(composerImpl, setPolicy, columnPolicy);
            final NodeSetter setLocals = UiNode.SET_LOCAL_MAP;
            StateFactory.apply(composerImpl, setLocals, columnLocals);
            final KeyHashSetter setKeyHash = UiNode.SET_KEY_HASH;
            // The key hash is written only for a new node or when the remembered value differs
            // from the current keyHash.
            if (composerImpl.inserting || !Checks.areEqual(composerImpl.remembered(), columnHash)) {
                StringAndHashUtils.recordAndApplyUpdate(columnHash, composerImpl, columnHash, setKeyHash);
            }
            // Each content start must be closed by a matching writeFourBoolsToComposer. The box
            // closes after the dropdown, the row after the counter, and the column at the end
            // of the else branch.
            StringAndHashUtils.invokeContentFunctionWithWriterScopeAndIndex(composerImpl, columnContent, composerImpl, 0, 2058660585);
            final ColumnScopeKey emptyModifier = ColumnScopeKey.INSTANCE;
            // The row modifier starts from the empty modifier and is not derived from fillMax.
            final Modifier rowModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.d.d(emptyModifier, 1.0f), 16.0f, 6.0f);
            final TextStyleKeys rowAlignment = ComposeDefaults.centerVertically;
            // Children of the row are spaced 8.0f apart and aligned by centerVertically.
            final Arrangement$SpacedAligned rowSpacing = new Arrangement$SpacedAligned(8.0f);
            composerImpl.startGroup(693286680);
            // The row and the nested box repeat the same node sequence as the column, each with
            // its own keyHash and locals.
            final MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(rowSpacing, rowAlignment, composerImpl);
            composerImpl.startGroup(-1323940314);
            final int rowHash = composerImpl.keyHash;
            final CompositionLocalMap rowLocals = composerImpl.currentLocals();
            final ContentFunction rowContent = Checks.contentOf(rowModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            }
            else {
                composerImpl.reuseNode();
            }
            StateFactory.apply(composerImpl, setPolicy, rowPolicy);
            StateFactory.apply(composerImpl, setLocals, rowLocals);
            if (composerImpl.inserting || !Checks.areEqual(composerImpl.remembered(), rowHash)) {
                StringAndHashUtils.recordAndApplyUpdate(rowHash, composerImpl, rowHash, setKeyHash);
            }
            StringAndHashUtils.invokeContentFunctionWithWriterScopeAndIndex(composerImpl, rowContent, composerImpl, 0, 2058660585);
            composerImpl.startGroup(733328855);
            // Box with topStart alignment that hosts the mode card and its dropdown.
            final MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(ComposeDefaults.topStart, false, composerImpl);
            composerImpl.startGroup(-1323940314);
            final int boxHash = composerImpl.keyHash;
            final CompositionLocalMap boxLocals = composerImpl.currentLocals();
            final ContentFunction boxContent = Checks.contentOf(emptyModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            }
            else {
                composerImpl.reuseNode();
            }
            StateFactory.apply(composerImpl, setPolicy, boxPolicy);
            StateFactory.apply(composerImpl, setLocals, boxLocals);
            if (composerImpl.inserting || !Checks.areEqual(composerImpl.remembered(), boxHash)) {
                StringAndHashUtils.recordAndApplyUpdate(boxHash, composerImpl, boxHash, setKeyHash);
            }
            StringAndHashUtils.invokeContentFunctionWithWriterScopeAndIndex(composerImpl, boxContent, composerImpl, 0, 2058660585);
            final long cardColor = AppColors.cardColor;
            // modeShape and the shapes inside modeModifier each come from a separate
            // roundedCorner(12.0f) call.
            final ShapeKeys modeShape = Shapes.roundedCorner(12.0f);
            final long borderBase = ColorUtils.borderColor;
            // The border is 1.0f wide in borderColor at 15% alpha, and the content is then clipped
            // to the same rounded shape.
            final Modifier modeModifier = Widgets.clip(ComposeHelpers.border(emptyModifier, 1.0f, Colors.withAlpha(borderBase, 0.15f), Shapes.roundedCorner(12.0f)), Shapes.roundedCorner(12.0f));
            // Each remember slot lives in its own group keyed 5004770 and is closed right after
            // with endGroup(false).
            composerImpl.startGroup(5004770);
            // The open action is created only on the first composition and reused afterwards. It
            // stays bound to the menuExpandedState instance seen when it was created.
            Object rememberedOpen = composerImpl.remembered();
            final MutableLiveState expandedState = this.menuExpandedState;
            if (rememberedOpen == ComposerConsts.EMPTY) {
                rememberedOpen = new StateToggleLambda(expandedState, 3);
                composerImpl.updateRemembered(rememberedOpen);
            }
            final ClickAction openMenu = (ClickAction)rememberedOpen;
            composerImpl.endGroup(false);
            final SplitTunnelMode mode = this.filter;
            // The card's modifier is combined with openMenu, and its content is ModeContentLambda
            // with the current mode and 1.
            SurfaceKit.surface(androidx.compose.foundation.a.e(modeModifier, openMenu), modeShape, cardColor, 0L, 0.0f, 0.0f, ComposableLambdas.composableLambda(composerImpl, -1917983223, new ModeContentLambda(mode, 1)), composerImpl, 12582912, 120);
            // The menu's expanded flag is read fresh on every pass. The close action below uses
            // the same menuExpandedState, so opening and closing both act on one state.
            final boolean expanded = (Boolean)expandedState.getValue();
            composerImpl.startGroup(5004770);
            Object rememberedClose = composerImpl.remembered();
            if (rememberedClose == ComposerConsts.EMPTY) {
                rememberedClose = new StateToggleLambda(expandedState, 4);
                composerImpl.updateRemembered(rememberedClose);
            }
            final ClickAction closeMenu = (ClickAction)rememberedClose;
            composerImpl.endGroup(false);
            // ModeMenuContent gets onModeChange, the same expandedState and the current mode.
            Checks.dropdownMenu(expanded, closeMenu, androidx.compose.foundation.a.a(emptyModifier, cardColor, ShapeDefaults.rectangle), 0L, null, null, ComposableLambdas.composableLambda(composerImpl, 1802310449, new ModeMenuContent(this.onModeChange, expandedState, mode)), composerImpl, 1572912);
            StringAndHashUtils.writeFourBoolsToComposer(composerImpl, false, true, false, false);
            final MutableLiveState enabled = this.hideSystemState;
            long toggleColor;
            // The toggle color is chosen on every pass from the current state value, unlike the
            // click action, which is remembered once.
            if ((Boolean)enabled.getValue()) {
                toggleColor = cardColor;
            }
            else {
                toggleColor = Colors.withAlpha(ColorUtils.inactiveColor, 0.5f);
            }
            final ShapeKeys toggleShape = Shapes.roundedCorner(12.0f);
            final Modifier toggleModifier = Widgets.clip(ComposeHelpers.border(emptyModifier, 1.0f, Colors.withAlpha(borderBase, 0.15f), Shapes.roundedCorner(12.0f)), Shapes.roundedCorner(12.0f));
            composerImpl.startGroup(5004770);
            Object rememberedToggle = composerImpl.remembered();
            // Remembered once, so it keeps toggling the hideSystemState instance seen on the first
            // composition.
            if (rememberedToggle == ComposerConsts.EMPTY) {
                rememberedToggle = new StateToggleLambda(enabled, 5);
                composerImpl.updateRemembered(rememberedToggle);
            }
            final ClickAction toggleClick = (ClickAction)rememberedToggle;
            composerImpl.endGroup(false);
            // ToggleContentLambda gets the same enabled state, so the card's content and its color
            // read one value.
            SurfaceKit.surface(androidx.compose.foundation.a.e(toggleModifier, toggleClick), toggleShape, toggleColor, 0L, 0.0f, 0.0f, ComposableLambdas.composableLambda(composerImpl, 24151951, new ToggleContentLambda(0, enabled)), composerImpl, 12582912, 120);
            // A fill-weight spacer takes the row's leftover width, placing the counter after it at
            // the row's end.
            Units.spacer(composerImpl, WeightModifiers.fillWeight());
            // Both branches open a group with a distinct key; ALL mode opens and immediately ends
            // an empty one.
            if (mode != SplitTunnelMode.ALL) {
                composerImpl.startGroup(-980568683);
                final List apps = (List)this.appsState.getValue();
                // The counter reads selectedCount first, then the size of appsState's list.
                // For example, selectedCount 3 and 12 entries gives "3 из 12".
                final String counter = this.selectedCount + " из " + apps.size();
                TextComposable.text(counter, null, AppColors.textColor, Units.sp(12), FontWeights.emphasized, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 199680, 0, 131026);
                composerImpl.endGroup(false);
            }
            else {
                composerImpl.startGroup(-980289032);
                composerImpl.endGroup(false);
            }
            StringAndHashUtils.writeFourBoolsToComposer(composerImpl, false, true, false, false);
            // The banner uses cardColor at 80% alpha and ModeContentLambda with the mode and 2.
            final long bannerColor = Colors.withAlpha(cardColor, 0.8f);
            final ShapeKeys bannerShape = Shapes.roundedCorner(12.0f);
            SurfaceKit.surface(androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.d.d(emptyModifier, 1.0f), 16.0f, 4.0f), bannerShape, bannerColor, 0L, 0.0f, 0.0f, ComposableLambdas.composableLambda(composerImpl, 1363611187, new ModeContentLambda(mode, 2)), composerImpl, 12582918, 120);
            // The branch order matters. ALL mode always shows the info text, even when loadingState
            // is true. The progress indicator appears only outside ALL mode while loadingState is
            // true. Otherwise the list is shown.
            if (mode == SplitTunnelMode.ALL) {
                // Each body branch opens its own keyed group and closes it with endGroup(false)
                // after its nested box or list.
                composerImpl.startGroup(-533759496);
                // The info box is built from fillMax with 32.0f and aligns its text with the
                // centered alignment.
                final Modifier infoModifier = androidx.compose.foundation.layout.c.f(fillMax, 32.0f);
                composerImpl.startGroup(733328855);
                final MeasurePolicy infoPolicy = BoxLayout.boxMeasurePolicy(centered, false, composerImpl);
                composerImpl.startGroup(-1323940314);
                final int infoHash = composerImpl.keyHash;
                final CompositionLocalMap infoLocals = composerImpl.currentLocals();
                final ContentFunction infoContent = Checks.contentOf(infoModifier);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                }
                else {
                    composerImpl.reuseNode();
                }
                StateFactory.apply(composerImpl, setPolicy, infoPolicy);
                StateFactory.apply(composerImpl, setLocals, infoLocals);
                if (composerImpl.inserting || !Checks.areEqual(composerImpl.remembered(), infoHash)) {
                    StringAndHashUtils.recordAndApplyUpdate(infoHash, composerImpl, infoHash, setKeyHash);
                }
                StringAndHashUtils.invokeContentFunctionWithWriterScopeAndIndex(composerImpl, infoContent, composerImpl, 0, 2058660585);
                // Fixed message saying that in all-apps mode all device traffic is encrypted and
                // goes through the VPN.
                TextComposable.text("\uD83C\uDF10 Режим «Все приложения» активен.\nВесь интернет-трафик устройства надёжно шифруется и проходит через VPN без исключений.", null, AppColors.textColor, Units.sp(14), null, 0L, null, new TextAlignValue(3), Units.sp(20), 0, false, 0, 0, null, composerImpl, 3078, 6, 129522);
                StringAndHashUtils.writeFourBoolsToComposer(composerImpl, false, true, false, false);
                composerImpl.endGroup(false);
            }
            else if ((Boolean)this.loadingState.getValue()) {
                composerImpl.startGroup(-533118881);
                composerImpl.startGroup(733328855);
                // The loading box fills the maximum size and centers a circular indicator drawn in
                // indicatorColor.
                final MeasurePolicy loadingPolicy = BoxLayout.boxMeasurePolicy(centered, false, composerImpl);
                composerImpl.startGroup(-1323940314);
                final int loadingHash = composerImpl.keyHash;
                final CompositionLocalMap loadingLocals = composerImpl.currentLocals();
                final ContentFunction loadingContent = Checks.contentOf(fillMax);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                }
                else {
                    composerImpl.reuseNode();
                }
                StateFactory.apply(composerImpl, setPolicy, loadingPolicy);
                StateFactory.apply(composerImpl, setLocals, loadingLocals);
                if (composerImpl.inserting || !Checks.areEqual(composerImpl.remembered(), loadingHash)) {
                    StringAndHashUtils.recordAndApplyUpdate(loadingHash, composerImpl, loadingHash, setKeyHash);
                }
                StringAndHashUtils.invokeContentFunctionWithWriterScopeAndIndex(composerImpl, loadingContent, composerImpl, 0, 2058660585);
                ProgressKit.circular(null, AppColors.indicatorColor, 0.0f, 0L, 0, composerImpl, 0, 29);
                StringAndHashUtils.writeFourBoolsToComposer(composerImpl, false, true, false, false);
                composerImpl.endGroup(false);
            }
            else {
                composerImpl.startGroup(-532643744);
                final Modifier listModifier = androidx.compose.foundation.layout.c.g(fillMax, 16.0f, 4.0f);
                final Arrangement$SpacedAligned listSpacing = new Arrangement$SpacedAligned(4.0f);
                // Passed as the list's padding argument, with 80.0f as its last value.
                final Arrangement listPadding = new Arrangement(0.0f, 0.0f, 0.0f, 80.0f);
                composerImpl.startGroup(-1746271574);
                // Using | instead of || runs all three checks on every pass, so each records its
                // input; items and selected use hasInstanceChanged and onItemClick uses
                // hasChanged.
                final boolean changedInputs = composerImpl.hasInstanceChanged(this.items) | composerImpl.hasInstanceChanged(this.selected) | composerImpl.hasChanged(this.onItemClick);
                final List items = this.items;
                final Set selected = this.selected;
                final ResultCallback onItemClick = this.onItemClick;
                Object rememberedList = composerImpl.remembered();
                // The list content is rebuilt when any of the three inputs changed or on first
                // composition; for example a new selected Set instance yields a fresh
                // AppListLambda.
                if (changedInputs || rememberedList == ComposerConsts.EMPTY) {
                    rememberedList = new AppListLambda(items, selected, onItemClick);
                    composerImpl.updateRemembered(rememberedList);
                }
                final ResultCallback listContent = (ResultCallback)rememberedList;
                composerImpl.endGroup(false);
                // The remembered lambda becomes the lazy list content, with 4.0f spacing between
                // items.
                SharedHelpers.lazyColumn(listModifier, null, listPadding, listSpacing, null, null, false, listContent, composerImpl, 24966);
                composerImpl.endGroup(false);
            }
            StringAndHashUtils.writeFourBoolsToComposer(composerImpl, false, true, false, false);
        }
        // Returns Unit whether the group was skipped or composed.
        return Unit.INSTANCE;
    }
}
