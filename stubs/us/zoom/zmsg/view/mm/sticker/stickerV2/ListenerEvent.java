// Stand-in for a player-library listener event filed under this name: carries a value and its kind.
package us.zoom.zmsg.view.mm.sticker.stickerV2;

public final class ListenerEvent {
    public final Object a;
    public final int b;

    public ListenerEvent(Object a, int b) {
        this.a = a;
        this.b = b;
    }
}
