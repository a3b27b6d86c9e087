package us.zoom.proguard;

/** One item of the meeting whiteboard canvas (a board page or object) as the page reports it. */
public final class WbCanvasItem {
    private final String id;
    private final String name;

    public WbCanvasItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
