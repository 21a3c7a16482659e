/*
 * Routes mouse events on a widget back into Widget: a click opens the widget's click target, and
 * entering or leaving the widget changes the hover style on its hover target.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelMouseHandler extends MouseAdapter {
    final Widget owner;

    PanelMouseHandler(Widget widget) {
        super();
        this.owner = widget;
    }

    @Override
    public void mouseClicked(MouseEvent mouseEvent) {
        Widget.openTarget(Widget.getClickTarget(owner));
    }

    @Override
    public void mouseEntered(MouseEvent mouseEvent) {
        owner.setHoverStyle(Widget.getHoverTarget(owner), false);
    }

    @Override
    public void mouseExited(MouseEvent mouseEvent) {
        owner.setHoverStyle(Widget.getHoverTarget(owner), true);
    }

}
