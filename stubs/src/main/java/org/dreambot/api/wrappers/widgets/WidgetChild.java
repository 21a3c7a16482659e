// Stand-in for the game client's API: WidgetChild, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.wrappers.widgets;

/** One interface element, found by its path of ids. */
public class WidgetChild {
    private final int[] path;
    private final String text;
    private boolean visible;
    private final Runnable onInteract;

    /** onInteract runs when the widget is clicked; it may be null. */
    public WidgetChild(int[] path, String text, boolean visible, Runnable onInteract) {
        this.path = path.clone();
        this.text = text == null ? "" : text;
        this.visible = visible;
        this.onInteract = onInteract;
    }

    public int[] getPath() {
        return path.clone();
    }

    public String getText() {
        return text;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Runs the click action and tells whether the widget is visible. */
    public boolean interact() {
        // No mouse moves and nothing is clicked; the Runnable is the whole click, and the result
        // is the visibility after it ran.
        if (onInteract != null) {
            onInteract.run();
        }
        return isVisible();
    }
}
