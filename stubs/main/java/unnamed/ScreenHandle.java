// Compose stand-in: a focus requester (FocusRequester). Headless: there is no focus to move.
package unnamed;

public final class ScreenHandle {
}
