// Stand-in for the game client's API: the client's part of running a script, on the in-memory state in stub.GameState. Not a game.
package stub;

import org.dreambot.api.script.AbstractScript;
import org.dreambot.api.script.ScriptManager;
import org.dreambot.api.utilities.Sleep;

/**
 * Runs a script the way the client does.
 * Usage: java stub.Launcher ScriptClass [loops] [member=N] [name=value ...]
 */
public final class Launcher {
    private Launcher() {
    }

    public static void main(String[] args) {
        if (args.length == 0) {
            System.err.println("Usage: java stub.Launcher ScriptClass [loops] [member=N] [name=value ...]");
            System.exit(2);
        }
        int loops = -1;
        Throwable error;
        try {
            for (int i = 1; i < args.length; i++) {
                int eq = args[i].indexOf('=');
                if (eq < 0) {
                    loops = Integer.parseInt(args[i]);
                } else if (args[i].substring(0, eq).equals("member")) {
                    GameState.memberId = Integer.parseInt(args[i].substring(eq + 1));
                } else {
                    GameState.params.put(args[i].substring(0, eq), Integer.parseInt(args[i].substring(eq + 1)));
                }
            }
            AbstractScript script = (AbstractScript) Class.forName(args[0]).getDeclaredConstructor().newInstance();
            error = run(script, loops);
        } catch (Throwable t) {
            error = t;
        }
        // As in the client, a window the script opened stays open after the script stops.
        if (error != null) {
            System.err.println("Script error:");
            error.printStackTrace();
            ScriptManager.getScriptManager().stop();
        }
    }

    /**
     * Starts the script, calls onStart, then onLoop and a sleep for what it returns until the script manager
     * stops or loops (when not negative) loops have run; then stops the manager.
     * Returns what onStart or onLoop threw, or null.
     */
    public static Throwable run(AbstractScript script, int loops) {
        ScriptManager manager = ScriptManager.getScriptManager();
        Throwable error = null;
        try {
            manager.start(script);
            script.onStart();
            // The loops limit exists only in this launcher; the client keeps calling onLoop until
            // the script is stopped.
            for (int i = 0; manager.isRunning() && (loops < 0 || i < loops); i++) {
                Sleep.sleep(script.onLoop());
            }
        } catch (Throwable t) {
            error = t;
        }
        manager.stop();
        return error;
    }
}
