// Compose stand-in: remembered composable lambdas (ComposableLambdaKt.composableLambda).
package unnamed;

public final class ComposableLambdas {
    /** The lambda for this key, remembered at this place; its block is the latest one given. */
    public static ContentFunction composableLambda(Object composer, int key, Object block) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startGroup(key);
        Object remembered = impl.rememberedValue();
        ContentFunction function;
        if (remembered instanceof ContentFunction) {
            function = (ContentFunction) remembered;
            function.block = block;
        } else {
            function = new ContentFunction(key, true, block);
            impl.updateRememberedValue(function);
        }
        impl.endGroup();
        return function;
    }
}
