// Stand-in for the game client's API: World, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.world;

/** A game world as listed in GameState.worlds. */
public class World {
    private final int number;
    private final boolean f2p;
    private final boolean normal;
    private final int minimumLevel;
    private final Location location;

    public World(int number, boolean f2p, boolean normal, int minimumLevel, Location location) {
        this.number = number;
        this.f2p = f2p;
        this.normal = normal;
        this.minimumLevel = minimumLevel;
        this.location = location;
    }

    public boolean isF2P() {
        return f2p;
    }

    public boolean isNormal() {
        return normal;
    }

    public int getMinimumLevel() {
        return minimumLevel;
    }

    public Location getLocation() {
        return location;
    }

    @Override
    public String toString() {
        return "World " + number;
    }
}
