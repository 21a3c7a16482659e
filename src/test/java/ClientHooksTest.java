/*
 * Runs ClientHooks through the stub launcher and expects start-up to fail while a task node's
 * static initializer runs, with BankRouteTask in the cause's stack trace.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import stub.Launcher;

class ClientHooksTest {

    @Test
    void startRegistersTheTaskNodesWhichFailToLoadOnTheirEmptyStringTables() {
        Throwable error = Launcher.run(new ClientHooks(), 1);
        assertTrue(error instanceof ExceptionInInitializerError, String.valueOf(error));
        assertTrue(Arrays.stream(error.getCause().getStackTrace()).anyMatch(e -> e.getClassName().equals("BankRouteTask")));
    }
}
