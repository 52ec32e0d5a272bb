// Compose stand-in: the scope a modifier materializer runs in (SkippableUpdater), wrapping the
// composer.
package unnamed;

public final class WriterScope {
    public final Object composer;

    public WriterScope(Object composer) {
        this.composer = composer;
    }

    public static WriterScope wrap(Object composer) {
        return new WriterScope(composer);
    }
}
