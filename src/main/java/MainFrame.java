/*
 * Builds a small window with a hidden label listing the tasks, placed under a Widget that has the
 * label as its click target. Closing the window disposes only this frame.
 */
import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * The script's window: a link that shows the tasks it runs.
 */
class MainFrame extends JFrame {

    MainFrame() {
        super("Task script");
        JLabel tasks = new JLabel("<html>Bank route, combat and loot, melee training, mining,<br>"
                + "ranged training, trade and bank, woodcutting</html>");
        // Starts hidden; the Widget added above it gets this label as its click target.
        tasks.setVisible(false);
        add(new Widget("Show the tasks", tasks), BorderLayout.NORTH);
        add(tasks, BorderLayout.CENTER);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(380, 120);
    }
}
