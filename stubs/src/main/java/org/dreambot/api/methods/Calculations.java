// Stand-in for the game client's API: Calculations, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods;

import stub.GameState;

/** Random numbers from GameState.random. */
public final class Calculations {
    private Calculations() {
    }

    /** A number from min (included) to max (excluded); min when the range is empty. */
    public static int random(int min, int max) {
        if (max <= min) {
            return min;
        }
        return min + GameState.random.nextInt(max - min);
    }

    public static void setRandomSeed(long seed) {
        GameState.random.setSeed(seed);
    }

    public static double nextGaussianRandom(double mean, double sd) {
        return mean + GameState.random.nextGaussian() * sd;
    }
}
