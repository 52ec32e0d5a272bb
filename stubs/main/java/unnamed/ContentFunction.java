// Compose stand-in: a composable lambda (ComposableLambdaImpl). Invoking it opens a group with its
// key and runs the block with the same arguments.
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ContentFunction implements Function2, Function3 {
    public final int key;
    public final boolean tracked;
    public Object block;

    public ContentFunction(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((ComposerImpl) composer).startGroup(key);
        Object result = ((kotlin.jvm.functions.Function2) block).invoke(composer, changed);
        ((ComposerImpl) composer).endGroup();
        return result;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ((ComposerImpl) composer).startGroup(key);
        Object result = ((kotlin.jvm.functions.Function3) block).invoke(scope, composer, changed);
        ((ComposerImpl) composer).endGroup();
        return result;
    }
}
