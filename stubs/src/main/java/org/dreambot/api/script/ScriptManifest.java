// Stand-in for the game client's API: ScriptManifest, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.script;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Describes a script class to the client. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ScriptManifest {
    String name();

    String author();

    double version();

    Category category();

    String description() default "";
}
