/*
 * Draws an account-binding panel through the composer and returns Unit. When the account name is
 * null or empty it shows an entry form: a code field, a bind button that is enabled only at six
 * characters, a result message and a site link. Otherwise it shows the linked account's name, a
 * plan line with a colored dot, a tappable binding-code surface, a site link and an outlined
 * confirm button. Both branches sit inside one padded column. Click and keyboard handlers, and the
 * form's code, message and success states, live in remembered composer slots, so they survive
 * recomposition. The composer group and node calls must stay in their exact nesting order.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Called as a Function2 with the composer as the first argument and the boxed changed-flags
 * integer as the second. All inputs come from the final fields set in the constructor.
 */
public final class AccountBindingScreen implements Function2 {
    /**
     * Passed to the SiteLinkClick handler in both branches. It is also the remember key that
     * decides when that handler is rebuilt.
     */
    public final ThemeColors onNavigate;
    public final String bindingCode;
    public final String accountName;
    public final Context context;
    /**
     * Handed to both form submit handlers, SubmitOnDone and SubmitClick. A change to this
     * instance, not just to its value, rebuilds both handlers.
     */
    public final Function2 stateHolder;
    public final Clipboard clipboard;
    /**
     * Passed straight to the outlined button in the linked branch, without being remembered.
     */
    public final ClickAction onConfirm;
    /**
     * Used only when isPremium is true; a null value makes the plan line show a fallback word
     * instead of a date.
     */
    public final String expiryDate;
    public final boolean isPremium;

    /**
     * The parameter order differs from the field declaration order, so callers must follow this
     * signature and not the field list.
     */
    public AccountBindingScreen(String accountName, Function2 stateHolder, ThemeColors onNavigate, Clipboard clipboard, Context context, ClickAction onConfirm, boolean isPremium, String expiryDate, String bindingCode) {
        this.accountName = accountName;
        this.stateHolder = stateHolder;
        this.onNavigate = onNavigate;
        this.clipboard = clipboard;
        this.context = context;
        this.onConfirm = onConfirm;
        this.isPremium = isPremium;
        this.expiryDate = expiryDate;
        this.bindingCode = bindingCode;
    }

    @Override
    public final Object invoke(Object scope, Object changedFlags) {
        // The state policy is used for the three mutableStateOf slots in the form branch.
        ComposeDefaults statePolicy = ComposeDefaults.statePolicy;
        ComposeScope composeScope = (ComposeScope) scope;
        int flags = (Integer) changedFlags;
        ComposerCore skippingComposer;
        // The composer is asked about skipping only when the low two flag bits equal 2. For
        // example, flags 6 gives 6 & 3 = 2, so skipToGroupEnd keeps the previous output and
        // nothing below runs. Flags 7 gives 3, so the body always runs.
        if ((flags & 3) == 2 && (skippingComposer = (ComposerCore) composeScope).isSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            ColumnScopeKey modifierRoot = ColumnScopeKey.instance;
            // The outer column gets 16 units of padding on every side.
            ElementModifier paddedModifier = androidx.compose.foundation.layout.c.f(modifierRoot, 16.0F);
            ComposerCore composer = (ComposerCore) composeScope;
            // Every group or node started here must be closed in reverse order by
            // endReplaceableGroup or writeFourBoolsToComposer, or the composer's group stack is left unbalanced.
            composer.startReplaceableGroup(-483455358);
            ArrangementKey startAlignment = ComposeDefaults.Start;
            MeasurePolicy columnPolicy = ColumnDefaults.rememberColumnPolicy(startAlignment, composer);
            composer.startReplaceableGroup(-1323940314);
            // The key hash and local map are read before startNode, so they describe the group
            // that encloses the node about to be emitted.
            int keyHash = composer.compositeKeyHash;
            LocalMap localMap = composer.currentLocalMap();
            NodeFactory nodeFactory = UiNodeOps.constructor;
            ContentFunction content = LayoutUtils.modifierMaterializer(paddedModifier);
            composer.startNode();
            // On first composition a new layout node is built from the factory; on later passes
            // the existing node is reused in place.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater measurePolicySetter = UiNodeOps.setMeasurePolicy;
            ComposeUtils.setNodeValue(composer, measurePolicySetter, columnPolicy);
            NodeUpdater localMapSetter = UiNodeOps.setLocalMap;
            ComposeUtils.setNodeValue(composer, localMapSetter, localMap);
            NodeUpdater keyHashSetter = UiNodeOps.setCompositeKeyHash;
            // The key hash is written only on insert or when it differs from the remembered value,
            // which avoids redundant node updates.
            if (composer.inserting || !LayoutUtils.areEqual(composer.rememberedValue(), keyHash)) {
                KeyHashUtils.applyCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }
            // The column's modifier content is run, then group 2058660585 is opened for the
            // column's children.
            StringAndHashUtils.invokeContentFunctionWithWriterScopeAndIndex(composer, content, composer, 0, 2058660585);
            String accountName = this.accountName;
            ThemeColors onNavigate = this.onNavigate;
            TextDecorationSpec underline = TextDecorationSpec.underline;
            LayoutArrangement empty = ComposerConstants.empty;
            // A blank but non-empty name such as "  " still takes the linked branch and is
            // replaced by the fixed title at the text below. Only a null or zero-length name
            // selects the entry form.
            if (accountName != null && accountName.length() != 0) {
                composer.startReplaceableGroup(1115433892);
                ElementModifier fullWidth = androidx.compose.foundation.layout.d.d(modifierRoot, 1.0F);
                LayoutArrangement spaceBetween = ColorSchemeKeys.spaceBetween;
                TextStyleKeys centerVertically = ComposeDefaults.centerVertically;
                composer.startReplaceableGroup(693286680);
                // The top row spreads its children with space-between and centers them vertically.
                // It holds only the info column, which fills it through the weight modifier.
                MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(spaceBetween, centerVertically, composer);
                composer.startReplaceableGroup(-1323940314);
                int rowKeyHash = composer.compositeKeyHash;
                LocalMap rowLocalMap = composer.currentLocalMap();
                ContentFunction rowContent = LayoutUtils.modifierMaterializer(fullWidth);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeUtils.setNodeValue(composer, measurePolicySetter, rowPolicy);
                ComposeUtils.setNodeValue(composer, localMapSetter, rowLocalMap);
                if (composer.inserting || !LayoutUtils.areEqual(composer.rememberedValue(), rowKeyHash)) {
                    KeyHashUtils.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, keyHashSetter);
                }
                rowContent.invoke(new WriterScope(composer), composer, 0);
                composer.startReplaceableGroup(2058660585);
                // The weight modifier lets the info column take whatever row width remains.
                ElementModifier weighted = WeightModifiers.fillWeight();
                composer.startReplaceableGroup(-483455358);
                MeasurePolicy infoPolicy = ColumnDefaults.rememberColumnPolicy(startAlignment, composer);
                composer.startReplaceableGroup(-1323940314);
                int infoKeyHash = composer.compositeKeyHash;
                LocalMap infoLocalMap = composer.currentLocalMap();
                ContentFunction infoContent = LayoutUtils.modifierMaterializer(weighted);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeUtils.setNodeValue(composer, measurePolicySetter, infoPolicy);
                ComposeUtils.setNodeValue(composer, localMapSetter, infoLocalMap);
                if (composer.inserting || !LayoutUtils.areEqual(composer.rememberedValue(), infoKeyHash)) {
                    KeyHashUtils.applyCompositeKeyHash(infoKeyHash, composer, infoKeyHash, keyHashSetter);
                }
                StringAndHashUtils.invokeContentFunctionWithWriterScopeAndIndex(composer, infoContent, composer, 0, 2058660585);
                // A blank account name is swapped for a fixed linked-account label, shown in heavy
                // 16 sp title color.
                TextComposable.text(ContainsUtils.isBlank(accountName) ? "Аккаунт привязан" : accountName, null, AppColors.title, Units.sp(16), FontWeights.heavy, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 199680, 3120, 120786);
                Units.spacer(composer, androidx.compose.foundation.layout.d.f(modifierRoot, 4.0F));
                composer.startReplaceableGroup(693286680);
                MeasurePolicy statusPolicy = RowLayout.rowMeasurePolicy(ColorSchemeKeys.start, centerVertically, composer);
                composer.startReplaceableGroup(-1323940314);
                int statusKeyHash = composer.compositeKeyHash;
                LocalMap statusLocalMap = composer.currentLocalMap();
                ContentFunction statusContent = LayoutUtils.modifierMaterializer(modifierRoot);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeUtils.setNodeValue(composer, measurePolicySetter, statusPolicy);
                ComposeUtils.setNodeValue(composer, localMapSetter, statusLocalMap);
                if (composer.inserting || !LayoutUtils.areEqual(composer.rememberedValue(), statusKeyHash)) {
                    KeyHashUtils.applyCompositeKeyHash(statusKeyHash, composer, statusKeyHash, keyHashSetter);
                }
                StringAndHashUtils.invokeContentFunctionWithWriterScopeAndIndex(composer, statusContent, composer, 0, 2058660585);
                ElementModifier dotSize = androidx.compose.foundation.layout.d.j(modifierRoot, 8.0F);
                boolean isPremium = this.isPremium;
                // The status dot is 8 units square with corner radius 4, which makes it a circle.
                // It uses the warning color for premium and the accent color otherwise.
                BoxLayout.box(androidx.compose.foundation.a.a(dotSize, isPremium ? ColorValues.warning : AppColors.accent, Shapes.roundedCorner(4.0F)), composer, 0);
                Units.spacer(composer, androidx.compose.foundation.layout.d.m(modifierRoot, 8.0F));
                String planText;
                if (isPremium) {
                    String expiryDate = this.expiryDate;
                    // With a non-null expiry string E the line reads as the premium prefix
                    // followed by E. A null expiry appends the fixed unlimited word instead.
                    planText = "Премиум · до ".concat(expiryDate == null ? "неограниченно" : expiryDate);
                } else {
                    planText = "Бесплатный тариф · 3 ГБ/мес";
                }
                TextComposable.text(planText, null, AppColors.secondary, Units.sp(13), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                // These three calls close, innermost first, the status row, the info column and
                // the top row. Dropping one leaves the group stack unbalanced.
                StringAndHashUtils.writeFourBoolsToComposer(composer, false, true, false, false);
                StringAndHashUtils.writeFourBoolsToComposer(composer, false, true, false, false);
                StringAndHashUtils.writeFourBoolsToComposer(composer, false, true, false, false);
                Units.spacer(composer, androidx.compose.foundation.layout.d.f(modifierRoot, 12.0F));
                // The code surface uses the highlight color at 35% alpha and 12-unit rounded
                // corners.
                long codeBackground = Colors.withAlpha(ColorValues.highlight, 0.35F);
                RoundedShape codeShape = Shapes.roundedCorner(12.0F);
                ElementModifier codeWidth = androidx.compose.foundation.layout.d.d(modifierRoot, 1.0F);
                composer.startReplaceableGroup(-1746271574);
                Clipboard clipboard = this.clipboard;
                // The copy handler is remembered across recompositions. It is recreated only when
                // the clipboard, context or binding code changes, or on first composition.
                boolean clipboardChanged = composer.changed(clipboard);
                Context context = this.context;
                String bindingCode = this.bindingCode;
                boolean copyChanged = clipboardChanged | composer.changed(context) | composer.changed(bindingCode);
                Object copyValue = composer.rememberedValue();
                // On first composition the slot holds the empty marker, so a handler is created
                // even when no key has changed.
                if (copyChanged || copyValue == empty) {
                    copyValue = new CopyCodeClick(clipboard, bindingCode, context, 0);
                    composer.updateRememberedValue(copyValue);
                }
                ClickAction onCopy = (ClickAction) copyValue;
                composer.endReplaceableGroup(false);
                // The whole full-width surface is clickable with the remembered copy handler. Its
                // content lambda, built by CodeContent, receives the binding code.
                SurfaceKit.surface(androidx.compose.foundation.a.e(codeWidth, onCopy), codeShape, codeBackground, 0L, 0.0F, 0.0F,
                        LambdaFactory.composable(composer, -1304492589, new CodeContent(bindingCode, 0)), composer, 12583296, 120);
                Units.spacer(composer, androidx.compose.foundation.layout.d.f(modifierRoot, 14.0F));
                long linkColor = AppColors.accent;
                long linkSize = Units.sp(13);
                FontWeights linkWeight = FontWeights.medium;
                ElementModifier linkWidth = androidx.compose.foundation.layout.d.d(modifierRoot, 1.0F);
                composer.startReplaceableGroup(5004770);
                boolean navigateChanged = composer.changed(onNavigate);
                Object siteValue = composer.rememberedValue();
                // Rebuilt only when onNavigate changes, or on first composition when the slot is
                // empty.
                if (navigateChanged || siteValue == empty) {
                    siteValue = new SiteLinkClick(onNavigate, 4);
                    composer.updateRememberedValue(siteValue);
                }
                ClickAction onOpenSite = (ClickAction) siteValue;
                composer.endReplaceableGroup(false);
                // The link text is full width, clickable with the remembered handler, underlined,
                // accent colored, and padded 4 units vertically.
                TextComposable.text("Перейти в личный кабинет на сайте",
                        androidx.compose.foundation.layout.c.h(androidx.compose.foundation.a.e(linkWidth, onOpenSite), 0.0F, 4.0F, 1),
                        linkColor, linkSize, linkWeight, 0L, underline, new TextAlignValue(3), 0L, 0, false, 0, 0, null, composer, 100862982, 0, 130256);
                Units.spacer(composer, androidx.compose.foundation.layout.d.f(modifierRoot, 12.0F));
                ElementModifier buttonWidth = androidx.compose.foundation.layout.d.d(modifierRoot, 1.0F);
                long successColor = ColorValues.success;
                composer.startReplaceableGroup(-1778526249);
                long unspecified = ColorValues.unspecified;
                // The scheme's outlined button colors are built once from tokens and cached on the
                // scheme object. Later compositions reuse that cached set.
                SchemeColors scheme = (SchemeColors) composer.consume(SchemeLookup.localScheme);
                ButtonColorSet outlinedColors = scheme.outlinedButtonColors;
                if (outlinedColors == null) {
                    // The disabled label color is the token color at 38% alpha; the container
                    // colors are transparent.
                    outlinedColors = new ButtonColorSet(ColorValues.transparent, SchemeLookup.fromToken(scheme, OutlineTokens.labelColor), ColorValues.transparent,
                            Colors.withAlpha(SchemeLookup.fromToken(scheme, OutlineTokens.disabledLabelColor), 0.38F));
                    scheme.outlinedButtonColors = outlinedColors;
                }
                // Only the second color, built from the label token above, is replaced by the
                // success color. The other three slots receive the unspecified value.
                ButtonColorSet buttonColors = outlinedColors.copy(unspecified, successColor, unspecified, unspecified);
                composer.endReplaceableGroup(false);
                RoundedShape buttonShape = Shapes.roundedCorner(12.0F);
                composer.startReplaceableGroup(-563957672);
                float outlineWidth = OutlineTokens.outlineWidth;
                long outlineColor = SchemeLookup.tokenColor(OutlineTokens.outlineColor, composer);
                // The default outline is built only to take its width; its token color is
                // discarded.
                StrokeSpec defaultBorder = new StrokeSpec(outlineWidth, new FlatBrush(outlineColor));
                composer.endReplaceableGroup(false);
                FlatBrush borderBrush = new FlatBrush(successColor);
                // The final border keeps the default outline width but paints it with the success
                // color, matching the button label.
                StrokeSpec border = new StrokeSpec(defaultBorder.width, borderBrush);
                Buttons.outlinedButton(this.onConfirm, buttonWidth, false, buttonShape, buttonColors, border, null, null, composer, 805306416);
                // Closes the linked-branch group 1115433892 opened at the start of this branch.
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(1108041725);
                composer.startReplaceableGroup(1849434622);
                // The code state is created once, with an empty string, and then kept across
                // recompositions because its slot has no keys.
                Object codeValue = composer.rememberedValue();
                if (codeValue == empty) {
                    codeValue = StateFactory.mutableStateOf("", statePolicy);
                    composer.updateRememberedValue(codeValue);
                }
                ObservableValue codeState = (ObservableValue) codeValue;
                // The message, success flag and focus handle each sit in their own keyless
                // remembered slot, read in this fixed order. Reordering these reads would hand
                // each variable another slot's object.
                Object messageValue = StringAndHashUtils.startGroupAndReadSlot(composer, false, 1849434622);
                if (messageValue == empty) {
                    messageValue = StateFactory.mutableStateOf("", statePolicy);
                    composer.updateRememberedValue(messageValue);
                }
                ObservableValue messageState = (ObservableValue) messageValue;
                Object successValue = StringAndHashUtils.startGroupAndReadSlot(composer, false, 1849434622);
                if (successValue == empty) {
                    successValue = StateFactory.mutableStateOf(Boolean.FALSE, statePolicy);
                    composer.updateRememberedValue(successValue);
                }
                ObservableValue successState = (ObservableValue) successValue;
                Object focusValue = StringAndHashUtils.startGroupAndReadSlot(composer, false, 1849434622);
                if (focusValue == empty) {
                    // This remembered ScreenHandle is attached to the code field's modifier as its
                    // focus handle.
                    focusValue = new ScreenHandle();
                    composer.updateRememberedValue(focusValue);
                }
                ScreenHandle focusHandle = (ScreenHandle) focusValue;
                composer.endReplaceableGroup(false);
                long titleColor = AppColors.title;
                long titleSize = Units.sp(16);
                FontWeights heavy = FontWeights.heavy;
                // The form title is the fixed free-plan label, regardless of isPremium.
                TextComposable.text("Бесплатный тариф · 3 ГБ/мес", null, titleColor, titleSize, heavy, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026);
                long secondaryColor = AppColors.secondary;
                long hintSize = Units.sp(12);
                TextComposable.text("Устройство не привязано к аккаунту",
                        androidx.compose.foundation.layout.c.i(modifierRoot, 0.0F, 2.0F, 0.0F, 0.0F, 13), secondaryColor, hintSize, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131056);
                Units.spacer(composer, androidx.compose.foundation.layout.d.f(modifierRoot, 16.0F));
                // The field shows the current value of the code state, which the change handler
                // below updates.
                String code = (String) codeState.getValue();
                TextFieldSpec fieldSpec = new TextFieldSpec(19);
                composer.startReplaceableGroup(-1224400529);
                Function2 stateHolder = this.stateHolder;
                boolean holderChanged = composer.changedInstance(stateHolder);
                Object doneValue = composer.rememberedValue();
                // The keyboard-done handler captures the holder and all three states. Only a new
                // holder instance replaces it, since the states are themselves remembered and
                // stable.
                if (holderChanged || doneValue == empty) {
                    doneValue = new SubmitOnDone(stateHolder, codeState, messageState, successState);
                    composer.updateRememberedValue(doneValue);
                }
                ResultCallback onDone = (ResultCallback) doneValue;
                composer.endReplaceableGroup(false);
                // The done handler is wrapped as the field's keyboard action.
                OptionalCallback keyboardActions = new OptionalCallback(onDone, 62);
                ElementModifier fieldModifier = androidx.compose.ui.focus.a.a(androidx.compose.foundation.layout.d.d(modifierRoot, 1.0F), focusHandle);
                composer.startReplaceableGroup(-1633490746);
                Object changeValue = composer.rememberedValue();
                // The change handler is keyless and built once; it receives the code and message
                // states.
                if (changeValue == empty) {
                    changeValue = new CodeFieldChange(codeState, messageState);
                    composer.updateRememberedValue(changeValue);
                }
                ResultCallback onCodeChange = (ResultCallback) changeValue;
                composer.endReplaceableGroup(false);
                WidgetKit.codeField(code, onCodeChange, fieldModifier, false, null, fieldSpec, keyboardActions, false, 0, 0, null, null, null, null,
                        LambdaFactory.composable(composer, -280913446, new CodeFieldDecoration(codeState, 1)), composer, 1572912, 32568);
                Units.spacer(composer, androidx.compose.foundation.layout.d.f(modifierRoot, 16.0F));
                ElementModifier bindWidth = androidx.compose.foundation.layout.d.d(modifierRoot, 1.0F);
                long accentColor = AppColors.accent;
                ButtonColorSet bindColors = ButtonStyles.buttonColors(accentColor, ColorValues.highlight, 0L, composer, 12);
                RoundedShape bindShape = Shapes.roundedCorner(12.0F);
                // The button is enabled only at exactly six characters. For example, "12345"
                // leaves it disabled and "123456" enables it.
                boolean codeComplete = ((String) codeState.getValue()).length() == 6;
                composer.startReplaceableGroup(-1224400529);
                boolean holderChangedForClick = composer.changedInstance(stateHolder);
                Object clickValue = composer.rememberedValue();
                if (holderChangedForClick || clickValue == empty) {
                    // The click handler receives the same holder and states as the keyboard-done
                    // handler and is rebuilt under the same rule.
                    clickValue = new SubmitClick(stateHolder, codeState, messageState, successState);
                    composer.updateRememberedValue(clickValue);
                }
                ClickAction onBind = (ClickAction) clickValue;
                composer.endReplaceableGroup(false);
                Widgets.button(onBind, bindWidth, codeComplete, bindShape, bindColors, null, null, null, null, WidgetKit.bindButtonLabel, composer, 805306416, 480);
                // The message line appears only when the message is non-empty. The else branch
                // opens and closes an empty group, so the slot layout stays the same either way.
                if (((String) messageState.getValue()).length() > 0) {
                    composer.startReplaceableGroup(1113532569);
                    Units.spacer(composer, androidx.compose.foundation.layout.d.f(modifierRoot, 8.0F));
                    String message = (String) messageState.getValue();
                    // The message is drawn in the success color when the success flag is true and
                    // in the warning color otherwise.
                    long messageColor = ((Boolean) successState.getValue()).booleanValue() ? ColorValues.success : ColorValues.warning;
                    long messageSize = Units.sp(14);
                    TextComposable.text(message, androidx.compose.foundation.layout.d.d(modifierRoot, 1.0F), messageColor, messageSize, heavy, 0L, null, new TextAlignValue(3), 0L,
                            0, false, 0, 0, null, composer, 199728, 0, 130512);
                    composer.endReplaceableGroup(false);
                } else {
                    composer.startReplaceableGroup(1114015952);
                    composer.endReplaceableGroup(false);
                }
                Units.spacer(composer, androidx.compose.foundation.layout.d.f(modifierRoot, 8.0F));
                long instructionSize = Units.sp(12);
                TextComposable.text("Получите 6-значный код в Личном кабинете на сайте",
                        androidx.compose.foundation.layout.d.d(modifierRoot, 1.0F), secondaryColor, instructionSize, null, 0L, null, new TextAlignValue(3), 0L, 0,
                        false, 0, 0, null, composer, 3126, 0, 130544);
                Units.spacer(composer, androidx.compose.foundation.layout.d.f(modifierRoot, 8.0F));
                long linkSize = Units.sp(13);
                FontWeights linkWeight = FontWeights.medium;
                ElementModifier linkWidth = androidx.compose.foundation.layout.d.d(modifierRoot, 1.0F);
                composer.startReplaceableGroup(5004770);
                boolean navigateChanged = composer.changed(onNavigate);
                Object siteValue = composer.rememberedValue();
                if (navigateChanged || siteValue == empty) {
                    siteValue = new SiteLinkClick(onNavigate, 3);
                    composer.updateRememberedValue(siteValue);
                }
                ClickAction onOpenSite = (ClickAction) siteValue;
                composer.endReplaceableGroup(false);
                TextComposable.text("Перейти в личный кабинет на сайте",
                        androidx.compose.foundation.layout.c.h(androidx.compose.foundation.a.e(linkWidth, onOpenSite), 0.0F, 4.0F, 1),
                        accentColor, linkSize, linkWeight, 0L, underline, new TextAlignValue(3), 0L, 0, false, 0, 0, null, composer, 100862982, 0, 130256);
                // Closes the form-branch group 1108041725.
                composer.endReplaceableGroup(false);
            }
            // Closes the outer column opened before the branch.
            StringAndHashUtils.writeFourBoolsToComposer(composer, false, true, false, false);
        }
        return Unit.INSTANCE;
    }

}
