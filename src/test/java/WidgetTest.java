/*
 * Tests Widget's mouse handling by calling its first mouse listener directly with built events, so
 * no window has to be shown. Hovering turns the text blue, leaving turns it black, and a click
 * makes the hidden target component visible.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class WidgetTest {

    private static MouseEvent event(Widget widget, int id) {
        // Only the event id changes between calls: time 0, no modifiers, position 1,1, one click,
        // no popup trigger.
        return new MouseEvent(widget, id, 0L, 0, 1, 1, 1, false);
    }

    @Test
    void clickOpensTheTargetAndHoverRestylesTheWidget() {
        JLabel target = new JLabel("target");
        target.setVisible(false);
        Widget widget = new Widget("open", target);
        MouseListener handler = widget.getMouseListeners()[0];

        handler.mouseEntered(event(widget, MouseEvent.MOUSE_ENTERED));
        assertEquals(Color.BLUE, widget.getForeground());
        handler.mouseExited(event(widget, MouseEvent.MOUSE_EXITED));
        assertEquals(Color.BLACK, widget.getForeground());

        handler.mouseClicked(event(widget, MouseEvent.MOUSE_CLICKED));
        assertTrue(target.isVisible());
    }
}
