/*
 * Renders small pieces of a VPN app-selection screen and also supplies two coroutine-context
 * helper functions, all behind one Function2 whose branch is fixed by the constructor's index.
 * Branches 1 to 12 treat the first argument as a composer scope and the second as an Integer
 * change mask, draw one text, icon or two-line column, and return Unit. Branches 0 and the default
 * instead take coroutine-context values and return a String or a merged CoroutineContext. Vector
 * icons are built on first use and cached in static fields of other classes, so later invocations
 * only re-emit the cached image. Column branches open composer groups that
 * writeFourBoolsToComposer must close, so their call order is fixed.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Several two-argument lambdas merged into one class; index selects which one runs.
public final class UiSlotLambda implements Function2 {
  /**
   * Chosen once at construction and never changed. Values 0 to 12 pick a named case; any other
   * value, negative ones included, falls to the default branch.
   */
  public final int index;

  /**
   * No range check is done here, so an out-of-range index is only noticed when invoke runs the
   * default branch and casts its arguments to coroutine types.
   */
  public UiSlotLambda(int index) {
    this.index = index;
  }

  /**
   * Each branch casts obj and obj2 to the types it expects, so passing arguments meant for another
   * index fails with a ClassCastException. Only branch 0 and the default return their own value;
   * every other branch leaves the switch and returns Unit.
   */
  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Read once into a local so the switch works on a single value for the whole call.
    int slot = this.index;
    // Shared by the icon branch and the three column branches as the scope whose content is
    // emitted.
    ColumnScopeKey scopeKey = ColumnScopeKey.INSTANCE;
    // Returned by every UI branch, including the skipped paths that leave through break.
    Unit unit = Unit.INSTANCE;
    switch (slot) {
      case 0:
        // Acts as a fold step that joins context elements into a comma-separated String.
        CoroutineContext.Element element = (CoroutineContext.Element) obj2;
        // With an empty accumulator the element's own text starts the result. For example, "" plus
        // element E gives "E", and "E" plus F then gives "E, F", so no leading separator ever
        // appears.
        return ((String) obj).isEmpty() ? element.toString() : obj + ", " + element;
      case 1:
        // Same pattern in every UI case: obj is the composer scope and obj2 the boxed change mask.
        ComposeScope scope2 = (ComposeScope) obj;
        int intValue = ((Integer) obj2).intValue();
        // The body is skipped only when the low two bits of the mask equal 2 and the composer also
        // reports it may skip. A mask of 6 gives 6 & 3 = 2 and may skip, while a mask of 1 gives 1
        // and always draws.
        if ((intValue & 3) == 2) {
          ComposerImpl composerImpl = (ComposerImpl) scope2;
          if (composerImpl.getSkipping()) {
            // Skipping still has to advance past this group's slots so that the composer stays
            // aligned with the previous composition.
            composerImpl.skipToGroupEnd();
            break;
          }
        }
        // Draws "Searching apps..." in the secondary text colour at 15 sp, passing the scope as
        // the composer. The trailing integers are passed through unchanged.
        TextComposable.text("Поиск приложений...", null, Colors.textSecondary, Units.sp(15), null, 0L, null, null, 0L, 0, false, 0, 0, null, scope2, 3078, 0, 131058);
        break;
      case 2:
        ComposeScope scope3 = (ComposeScope) obj;
        int intValue2 = ((Integer) obj2).intValue();
        if ((intValue2 & 3) == 2) {
          ComposerImpl composerImpl2 = (ComposerImpl) scope3;
          if (composerImpl2.getSkipping()) {
            composerImpl2.skipToGroupEnd();
            break;
          }
        }
        // Reads the cached refresh icon; it is null until the first time this branch draws.
        VectorImage imageVector = TextUnits.refreshIcon;
        if (imageVector == null) {
          // The icon is laid out on a 24 by 24 canvas, and every coordinate below is in that
          // space.
          ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Refresh", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
          // The fill brush wraps the shared default colour, so the icon's tint comes from the icon
          // call, not from the path.
          FlatBrush solidColor = new FlatBrush(TimeFormatter.defaultColor);
          PathBuilder pathBuilder = new PathBuilder(0);
          // Traces the circular arrow: an arc around the centre at (12, 12), then the arrow head
          // ending at the top right.
          pathBuilder.moveTo(17.65f, 6.35f);
          pathBuilder.curveTo(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f);
          pathBuilder.curveToRelative(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f);
          pathBuilder.reflectiveCurveToRelative(3.57f, 8.0f, 7.99f, 8.0f);
          pathBuilder.curveToRelative(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f);
          pathBuilder.horizontalLineToRelative(-2.08f);
          pathBuilder.curveToRelative(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f);
          pathBuilder.curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f);
          pathBuilder.reflectiveCurveToRelative(2.69f, -6.0f, 6.0f, -6.0f);
          pathBuilder.curveToRelative(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f);
          pathBuilder.lineTo(13.0f, 11.0f);
          pathBuilder.horizontalLineToRelative(7.0f);
          // This vertical line is added straight into the nodes list that addPath later receives,
          // keeping it between the horizontal segment before it and the relative line after it.
          VerticalLineToNode verticalLineToNode = new VerticalLineToNode(4.0f);
          ArrayList arrayList = pathBuilder.nodes;
          arrayList.add(verticalLineToNode);
          pathBuilder.lineToRelative(-2.35f, 2.35f);
          pathBuilder.close();
          // The path list and brush become the single path of this icon before build turns the
          // builder into an image.
          ImageVectorBuilder.addPath(builder, arrayList, solidColor);
          imageVector = builder.build();
          // Caching here means the path is built once; later recompositions take the non-null
          // branch above.
          TextUnits.refreshIcon = imageVector;
        }
        // The cached icon is drawn with no content description.
        IconComposable.icon(imageVector, null, androidx.compose.foundation.layout.d.j(scopeKey, 18.0f), 0L, scope3, 432, 8);
        break;
      case 3:
        ComposeScope scope4 = (ComposeScope) obj;
        int intValue3 = ((Integer) obj2).intValue();
        if ((intValue3 & 3) == 2) {
          ComposerImpl composerImpl3 = (ComposerImpl) scope4;
          if (composerImpl3.getSkipping()) {
            composerImpl3.skipToGroupEnd();
            break;
          }
        }
        // Branches 3 to 5 emit a column node holding a title and a subtitle; they differ only in
        // the two texts.
        ComposerImpl composerImpl4 = (ComposerImpl) scope4;
        // The startGroup key here must pair with the group ended in writeFourBoolsToComposer. An
        // unmatched group corrupts the slot table for later recomposition.
        composerImpl4.startGroup(-483455358);
        // The column policy is obtained inside the outer group and before the inner group opens,
        // so its remembered slot belongs to the outer group.
        MeasurePolicy rememberColumnPolicy = ColumnDefaults.rememberColumnPolicy(ComposeDefaults.start, composerImpl4);
        composerImpl4.startGroup(-1323940314);
        // The key hash and locals are read before the node is created or reused, so the values
        // applied below describe this position.
        int keyHash = composerImpl4.compoundKeyHash;
        CompositionLocals currentCompositionLocals = composerImpl4.currentCompositionLocals();
        Function0 function0 = UiNode.FACTORY;
        ContentFunction columnContent = Checks.contentOf(scopeKey);
        // The node starts inside the group opened with key -1323940314. Both groups stay open
        // until writeFourBoolsToComposer.
        composerImpl4.startReusableNode();
        // On the first composition a new node comes from the factory; on later passes the existing
        // node at this position is reused.
        if (composerImpl4.inserting) {
          composerImpl4.createNode(function0);
        } else {
          composerImpl4.useNode();
        }
        // The measure policy and locals are applied on every pass. StateFactory.apply is expected
        // to write only when the value differs.
        StateFactory.apply(composerImpl4, UiNode.SET_MEASURE_POLICY, rememberColumnPolicy);
        StateFactory.apply(composerImpl4, UiNode.SET_LOCAL_MAP, currentCompositionLocals);
        KeyHashSetter keyHashSetter = UiNode.SET_KEY_HASH;
        // The key hash is written when inserting or when the stored next key differs from the
        // current hash, which avoids rewriting an unchanged value on each pass.
        if (composerImpl4.inserting || !Checks.areEqual(composerImpl4.nextKey(), keyHash)) {
          StringAndHashUtils.recordAndApplyUpdate(keyHash, composerImpl4, keyHash, keyHashSetter);
        }
        // The column content for index 0 runs before the texts so that they are emitted as its
        // children.
        StringAndHashUtils.invokeContentFunctionWithIndexAndAdvance(0, columnContent, new WriterScope(composerImpl4), composerImpl4, 2058660585);
        // Title "Bypass VPN (all except selected)" in primary colour, semi-bold, 13 sp.
        TextComposable.text("В обход VPN (Все, кроме выбранных)", null, Colors.textPrimary, Units.sp(13), FontWeights.semiBold, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl4, 199686, 0, 131026);
        // Subtitle "Checked apps go directly without VPN" in secondary colour, 11 sp.
        TextComposable.text("Отмеченные приложения идут напрямую без VPN", null, Colors.textSecondary, Units.sp(11), null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl4, 3078, 0, 131058);
        // writeFourBoolsToComposer closes what this branch opened, so it must run after both texts.
        // Returning early between startGroup and here would leave groups unbalanced.
        StringAndHashUtils.writeFourBoolsToComposer(composerImpl4, false, true, false, false);
        break;
      case 4:
        ComposeScope scope5 = (ComposeScope) obj;
        int intValue4 = ((Integer) obj2).intValue();
        if ((intValue4 & 3) == 2) {
          ComposerImpl composerImpl5 = (ComposerImpl) scope5;
          if (composerImpl5.getSkipping()) {
            composerImpl5.skipToGroupEnd();
            break;
          }
        }
        // Same group and node sequence as branch 3, so the same pairing with
        // writeFourBoolsToComposer applies.
        ComposerImpl composerImpl6 = (ComposerImpl) scope5;
        composerImpl6.startGroup(-483455358);
        MeasurePolicy rememberColumnPolicy2 = ColumnDefaults.rememberColumnPolicy(ComposeDefaults.start, composerImpl6);
        composerImpl6.startGroup(-1323940314);
        int keyHash2 = composerImpl6.compoundKeyHash;
        CompositionLocals currentCompositionLocals2 = composerImpl6.currentCompositionLocals();
        Function0 function02 = UiNode.FACTORY;
        ContentFunction columnContent2 = Checks.contentOf(scopeKey);
        composerImpl6.startReusableNode();
        if (composerImpl6.inserting) {
          composerImpl6.createNode(function02);
        } else {
          composerImpl6.useNode();
        }
        StateFactory.apply(composerImpl6, UiNode.SET_MEASURE_POLICY, rememberColumnPolicy2);
        StateFactory.apply(composerImpl6, UiNode.SET_LOCAL_MAP, currentCompositionLocals2);
        KeyHashSetter keyHashSetter2 = UiNode.SET_KEY_HASH;
        if (composerImpl6.inserting || !Checks.areEqual(composerImpl6.nextKey(), keyHash2)) {
          StringAndHashUtils.recordAndApplyUpdate(keyHash2, composerImpl6, keyHash2, keyHashSetter2);
        }
        StringAndHashUtils.invokeContentFunctionWithIndexAndAdvance(0, columnContent2, new WriterScope(composerImpl6), composerImpl6, 2058660585);
        // Title "Through VPN (only selected)" and, next, a subtitle saying the VPN runs only for
        // checked apps.
        TextComposable.text("Через VPN (только выбранные)", null, Colors.textPrimary, Units.sp(13), FontWeights.semiBold, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl6, 199686, 0, 131026);
        TextComposable.text("VPN работает только для отмеченных приложений", null, Colors.textSecondary, Units.sp(11), null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl6, 3078, 0, 131058);
        // Closes the groups and node opened above; moving it before the texts would put them
        // outside the column.
        StringAndHashUtils.writeFourBoolsToComposer(composerImpl6, false, true, false, false);
        break;
      case 5:
        ComposeScope scope6 = (ComposeScope) obj;
        int intValue5 = ((Integer) obj2).intValue();
        if ((intValue5 & 3) == 2) {
          ComposerImpl composerImpl7 = (ComposerImpl) scope6;
          if (composerImpl7.getSkipping()) {
            composerImpl7.skipToGroupEnd();
            break;
          }
        }
        // Same column sequence again; only the two strings below differ.
        ComposerImpl composerImpl8 = (ComposerImpl) scope6;
        composerImpl8.startGroup(-483455358);
        MeasurePolicy rememberColumnPolicy3 = ColumnDefaults.rememberColumnPolicy(ComposeDefaults.start, composerImpl8);
        composerImpl8.startGroup(-1323940314);
        int keyHash3 = composerImpl8.compoundKeyHash;
        CompositionLocals currentCompositionLocals3 = composerImpl8.currentCompositionLocals();
        Function0 function03 = UiNode.FACTORY;
        ContentFunction columnContent3 = Checks.contentOf(scopeKey);
        composerImpl8.startReusableNode();
        if (composerImpl8.inserting) {
          composerImpl8.createNode(function03);
        } else {
          composerImpl8.useNode();
        }
        StateFactory.apply(composerImpl8, UiNode.SET_MEASURE_POLICY, rememberColumnPolicy3);
        StateFactory.apply(composerImpl8, UiNode.SET_LOCAL_MAP, currentCompositionLocals3);
        KeyHashSetter keyHashSetter3 = UiNode.SET_KEY_HASH;
        if (composerImpl8.inserting || !Checks.areEqual(composerImpl8.nextKey(), keyHash3)) {
          StringAndHashUtils.recordAndApplyUpdate(keyHash3, composerImpl8, keyHash3, keyHashSetter3);
        }
        StringAndHashUtils.invokeContentFunctionWithIndexAndAdvance(0, columnContent3, new WriterScope(composerImpl8), composerImpl8, 2058660585);
        // Title "All apps" with a subtitle saying all phone traffic goes through the VPN.
        TextComposable.text("Все приложения", null, Colors.textPrimary, Units.sp(13), FontWeights.semiBold, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl8, 199686, 0, 131026);
        TextComposable.text("Весь трафик телефона идёт через VPN", null, Colors.textSecondary, Units.sp(11), null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl8, 3078, 0, 131058);
        // Must stay the last call of the branch, after both texts, to keep the groups balanced.
        StringAndHashUtils.writeFourBoolsToComposer(composerImpl8, false, true, false, false);
        break;
      case 6:
        ComposeScope scope7 = (ComposeScope) obj;
        int intValue6 = ((Integer) obj2).intValue();
        if ((intValue6 & 3) == 2) {
          ComposerImpl composerImpl9 = (ComposerImpl) scope7;
          if (composerImpl9.getSkipping()) {
            composerImpl9.skipToGroupEnd();
            break;
          }
        }
        // Lazily built back-arrow icon, cached the same way as the refresh icon.
        VectorImage imageVector2 = NavIcons.arrowBack;
        if (imageVector2 == null) {
          ImageVectorBuilder builder2 = new ImageVectorBuilder("Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
          FlatBrush solidColor2 = new FlatBrush(TimeFormatter.defaultColor);
          PathBuilder pathBuilder2 = new PathBuilder(0);
          pathBuilder2.moveTo(20.0f, 11.0f);
          // A horizontal line to x = 7.83 goes straight into the node list, forming the shaft from
          // (20, 11) toward the arrow head.
          HorizontalLineToNode horizontalLineToNode = new HorizontalLineToNode(7.83f);
          ArrayList arrayList2 = pathBuilder2.nodes;
          arrayList2.add(horizontalLineToNode);
          pathBuilder2.lineToRelative(5.59f, -5.59f);
          pathBuilder2.lineTo(12.0f, 4.0f);
          pathBuilder2.lineToRelative(-8.0f, 8.0f);
          pathBuilder2.lineToRelative(8.0f, 8.0f);
          pathBuilder2.lineToRelative(1.41f, -1.41f);
          pathBuilder2.lineTo(7.83f, 13.0f);
          // A horizontal line back to x = 20 closes the bottom edge of the shaft before the final
          // step up by 2.
          arrayList2.add(new HorizontalLineToNode(20.0f));
          pathBuilder2.verticalLineToRelative(-2.0f);
          pathBuilder2.close();
          ImageVectorBuilder.addPath(builder2, arrayList2, solidColor2);
          imageVector2 = builder2.build();
          NavIcons.arrowBack = imageVector2;
        }
        // Drawn in the accent colour with the description "Back", so it is announced to
        // accessibility services.
        IconComposable.icon(imageVector2, "Назад", null, Colors.accent, scope7, 48, 4);
        break;
      case 7:
        ComposeScope scope8 = (ComposeScope) obj;
        int intValue7 = ((Integer) obj2).intValue();
        if ((intValue7 & 3) == 2) {
          ComposerImpl composerImpl10 = (ComposerImpl) scope8;
          if (composerImpl10.getSkipping()) {
            composerImpl10.skipToGroupEnd();
            break;
          }
        }
        // Cached close icon built from straight lines only: twelve points tracing an X shape
        // around (12, 12).
        VectorImage imageVector3 = Checks.closeIcon;
        if (imageVector3 == null) {
          ImageVectorBuilder builder3 = new ImageVectorBuilder("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
          FlatBrush solidColor3 = new FlatBrush(TimeFormatter.defaultColor);
          PathBuilder pathBuilder3 = new PathBuilder(0);
          pathBuilder3.moveTo(19.0f, 6.41f);
          pathBuilder3.lineTo(17.59f, 5.0f);
          pathBuilder3.lineTo(12.0f, 10.59f);
          pathBuilder3.lineTo(6.41f, 5.0f);
          pathBuilder3.lineTo(5.0f, 6.41f);
          pathBuilder3.lineTo(10.59f, 12.0f);
          pathBuilder3.lineTo(5.0f, 17.59f);
          pathBuilder3.lineTo(6.41f, 19.0f);
          pathBuilder3.lineTo(12.0f, 13.41f);
          pathBuilder3.lineTo(17.59f, 19.0f);
          pathBuilder3.lineTo(19.0f, 17.59f);
          pathBuilder3.lineTo(13.41f, 12.0f);
          pathBuilder3.close();
          ImageVectorBuilder.addPath(builder3, pathBuilder3.nodes, solidColor3);
          imageVector3 = builder3.build();
          Checks.closeIcon = imageVector3;
        }
        // Drawn with the description "Clear" in the secondary colour.
        IconComposable.icon(imageVector3, "Очистить", null, Colors.textSecondary, scope8, 48, 4);
        break;
      case 8:
        ComposeScope scope9 = (ComposeScope) obj;
        int intValue8 = ((Integer) obj2).intValue();
        if ((intValue8 & 3) == 2) {
          ComposerImpl composerImpl11 = (ComposerImpl) scope9;
          if (composerImpl11.getSkipping()) {
            composerImpl11.skipToGroupEnd();
            break;
          }
        }
        // Cached search icon with two subpaths: the outer lens and handle, then the inner circle.
        VectorImage imageVector4 = SearchIcons.search;
        if (imageVector4 == null) {
          ImageVectorBuilder builder4 = new ImageVectorBuilder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
          FlatBrush solidColor4 = new FlatBrush(TimeFormatter.defaultColor);
          PathBuilder pathBuilder4 = new PathBuilder(0);
          pathBuilder4.moveTo(15.5f, 14.0f);
          pathBuilder4.horizontalLineToRelative(-0.79f);
          pathBuilder4.lineToRelative(-0.28f, -0.27f);
          pathBuilder4.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f);
          pathBuilder4.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f);
          pathBuilder4.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f);
          pathBuilder4.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f);
          pathBuilder4.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f);
          pathBuilder4.lineToRelative(0.27f, 0.28f);
          pathBuilder4.verticalLineToRelative(0.79f);
          pathBuilder4.lineToRelative(5.0f, 4.99f);
          pathBuilder4.lineTo(20.49f, 19.0f);
          pathBuilder4.lineToRelative(-4.99f, -5.0f);
          pathBuilder4.close();
          // Second subpath traces the inner circle of radius 4.5 centred at (9.5, 9.5), drawn as
          // the hole in the lens.
          pathBuilder4.moveTo(9.5f, 14.0f);
          pathBuilder4.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
          pathBuilder4.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f);
          pathBuilder4.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f);
          pathBuilder4.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f);
          pathBuilder4.close();
          ImageVectorBuilder.addPath(builder4, pathBuilder4.nodes, solidColor4);
          imageVector4 = builder4.build();
          SearchIcons.search = imageVector4;
        }
        // Drawn with the description "Search" in the primary text colour.
        IconComposable.icon(imageVector4, "Поиск", null, Colors.textPrimary, scope9, 48, 4);
        break;
      case 9:
        ComposeScope scope10 = (ComposeScope) obj;
        int intValue9 = ((Integer) obj2).intValue();
        if ((intValue9 & 3) == 2) {
          ComposerImpl composerImpl12 = (ComposerImpl) scope10;
          if (composerImpl12.getSkipping()) {
            composerImpl12.skipToGroupEnd();
            break;
          }
        }
        // Cached overflow icon made of three dots of radius 2, each closed separately, centred at
        // y = 6, 12 and 18.
        VectorImage imageVector5 = IntUtils.moreVertIcon;
        if (imageVector5 == null) {
          ImageVectorBuilder builder5 = new ImageVectorBuilder("Filled.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
          FlatBrush solidColor5 = new FlatBrush(TimeFormatter.defaultColor);
          PathBuilder pathBuilder5 = new PathBuilder(0);
          pathBuilder5.moveTo(12.0f, 8.0f);
          pathBuilder5.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
          pathBuilder5.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
          pathBuilder5.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f);
          pathBuilder5.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
          pathBuilder5.close();
          pathBuilder5.moveTo(12.0f, 10.0f);
          pathBuilder5.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
          pathBuilder5.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
          pathBuilder5.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
          pathBuilder5.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
          pathBuilder5.close();
          pathBuilder5.moveTo(12.0f, 16.0f);
          pathBuilder5.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
          pathBuilder5.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
          pathBuilder5.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
          pathBuilder5.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
          pathBuilder5.close();
          ImageVectorBuilder.addPath(builder5, pathBuilder5.nodes, solidColor5);
          imageVector5 = builder5.build();
          IntUtils.moreVertIcon = imageVector5;
        }
        // Drawn with the description "Options" in the primary text colour.
        IconComposable.icon(imageVector5, "Опции", null, Colors.textPrimary, scope10, 48, 4);
        break;
      case 10:
        ComposeScope scope11 = (ComposeScope) obj;
        int intValue10 = ((Integer) obj2).intValue();
        if ((intValue10 & 3) == 2) {
          ComposerImpl composerImpl13 = (ComposerImpl) scope11;
          if (composerImpl13.getSkipping()) {
            composerImpl13.skipToGroupEnd();
            break;
          }
        }
        // Label "Select all", medium weight, 13 sp.
        TextComposable.text("Выбрать все", null, Colors.textPrimary, Units.sp(13), FontWeights.medium, 0L, null, null, 0L, 0, false, 0, 0, null, scope11, 199686, 0, 131026);
        break;
      case 11:
        ComposeScope scope12 = (ComposeScope) obj;
        int intValue11 = ((Integer) obj2).intValue();
        if ((intValue11 & 3) == 2) {
          ComposerImpl composerImpl14 = (ComposerImpl) scope12;
          if (composerImpl14.getSkipping()) {
            composerImpl14.skipToGroupEnd();
            break;
          }
        }
        // Label "Deselect all", with the same style as the select-all label.
        TextComposable.text("Снять все", null, Colors.textPrimary, Units.sp(13), FontWeights.medium, 0L, null, null, 0L, 0, false, 0, 0, null, scope12, 199686, 0, 131026);
        break;
      case 12:
        ComposeScope scope13 = (ComposeScope) obj;
        int intValue12 = ((Integer) obj2).intValue();
        if ((intValue12 & 3) == 2) {
          ComposerImpl composerImpl15 = (ComposerImpl) scope13;
          if (composerImpl15.getSkipping()) {
            composerImpl15.skipToGroupEnd();
            break;
          }
        }
        // Label "Reset to automatic selection", semi-bold and in the accent colour, which sets it
        // apart from the two labels before it.
        TextComposable.text("Сбросить к автовыбору", null, Colors.accent, Units.sp(13), FontWeights.semiBold, 0L, null, null, 0L, 0, false, 0, 0, null, scope13, 199686, 0, 131026);
        break;
      default:
        // Reached for any index outside 0 to 12, and used as a fold step that adds one element to
        // an accumulated context.
        CoroutineContext.Element contextElement = (CoroutineContext.Element) obj2;
        // The plus call decides how the element combines with the accumulated context, and that
        // combined context is returned instead of Unit.
        return ((CoroutineContext) obj).plus(contextElement);
    }
    // Every UI branch, whether drawn or skipped, ends here with Unit.
    return unit;
  }
}
