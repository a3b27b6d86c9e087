// Stands in for the player's listener told of a state value.
package app.player;

public interface StateListener {
    void onState(int state);
}
