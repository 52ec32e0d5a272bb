// Compose stand-in: LambdaFactory, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class LambdaFactory {

    public static ContentFunction composableLambda(ComposeScope composer, int key, Object block) {
        return ComposableLambdas.composableLambda(composer, key, block);
    }

    public static ContentFunction composable(Object composer, int key, Object block) {
        return ComposableLambdas.composableLambda(composer, key, block);
    }
}
