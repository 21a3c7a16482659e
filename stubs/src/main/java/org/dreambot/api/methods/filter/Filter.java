// Stand-in for the game client's API: Filter, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.filter;

/** Tells whether a thing is wanted. */
@FunctionalInterface
public interface Filter<T> {
    boolean match(T t);
}
