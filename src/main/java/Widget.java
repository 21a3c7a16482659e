/*
 * Extends JLabel with a click target and a PanelMouseHandler listener built around the label. The
 * static helpers expose the click target, expose the label itself as the hover target, and make a
 * target visible.
 */
import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * A label that opens its target when clicked and is highlighted while the mouse is over it.
 */
class Widget extends JLabel {
    private final Component clickTarget;

    Widget(String text, Component clickTarget) {
        super(text);
        this.clickTarget = clickTarget;
        addMouseListener(new PanelMouseHandler(this));
    }

    static Component getClickTarget(Widget widget) {
        return widget.clickTarget;
    }

    static JComponent getHoverTarget(Widget widget) {
        return widget;
    }

    static void openTarget(Component target) {
        // Opening is just setVisible(true) on the target, which reveals the hidden task label
        // MainFrame passes in.
        target.setVisible(true);
    }

    /**
     * Plain restores the normal colour; otherwise the target is highlighted.
     */
    void setHoverStyle(JComponent target, boolean plain) {
        // Plain gives black text; otherwise the text is blue.
        target.setForeground(plain ? Color.BLACK : Color.BLUE);
    }
}
