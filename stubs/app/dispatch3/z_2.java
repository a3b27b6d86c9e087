// Stand-in for a player-library internal (obfuscated app.dispatch3.z_2): the video size value handed to the player.
package app.dispatch3;

public final class z_2 {
}
