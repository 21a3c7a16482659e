/**
 * Runnable that builds a MainFrame and makes it visible, printing the stack trace of any exception
 * thrown meanwhile.
 */
final class WindowLauncher implements Runnable {

    WindowLauncher() {
    }

    @Override
    public void run() {
        try {
            new MainFrame().setVisible(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

}
