// Stand-in for the game client's API: Widgets, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.widget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.dreambot.api.wrappers.widgets.WidgetChild;

import stub.GameState;

/** The widgets in GameState.widgets, plus a "Close" button while the bank or deposit box is open. */
public final class Widgets {
    /** Path of the close button of the bank and deposit box interfaces. */
    public static final int[] CLOSE_BUTTON_PATH = {0, 0};

    private Widgets() {
    }

    private static List<WidgetChild> current() {
        List<WidgetChild> all = new ArrayList<>(GameState.widgets);
        if (GameState.bankOpen || GameState.depositBoxOpen) {
            all.add(new WidgetChild(CLOSE_BUTTON_PATH, "Close", true, () -> {
                GameState.bankOpen = false;
                GameState.depositBoxOpen = false;
            }));
        }
        return all;
    }

    /** The visible widget with this path, null when none. */
    public static WidgetChild get(int... path) {
        for (WidgetChild widget : current()) {
            if (widget.isVisible() && Arrays.equals(widget.getPath(), path)) {
                return widget;
            }
        }
        return null;
    }

    /** The widgets whose text contains the text, as a new list. */
    public static List<WidgetChild> getAllContainingText(String text) {
        List<WidgetChild> found = new ArrayList<>();
        for (WidgetChild widget : current()) {
            if (widget.getText().contains(text)) {
                found.add(widget);
            }
        }
        return found;
    }
}
