// Stand-in for the game client's API: Dialogues, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.dialogues;

import stub.GameState;

/** The dialogue fields of GameState. */
public final class Dialogues {
    private Dialogues() {
    }

    public static boolean inDialogue() {
        return GameState.inDialogue;
    }

    public static boolean canContinue() {
        return GameState.canContinue;
    }

    /** Clicks "continue" when it is offered. */
    public static boolean continueDialogue() {
        if (!GameState.canContinue) {
            return false;
        }
        // This stub only clears the flag, while the real call clicks "continue" in the game's
        // dialogue.
        GameState.canContinue = false;
        return true;
    }

    public static String getNPCDialogue() {
        return GameState.npcDialogue == null ? "" : GameState.npcDialogue;
    }

    /** null when no options are shown. */
    public static String[] getOptions() {
        return GameState.dialogueOptions == null ? null : GameState.dialogueOptions.clone();
    }
}
