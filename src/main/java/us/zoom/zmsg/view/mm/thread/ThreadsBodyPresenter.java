package us.zoom.zmsg.view.mm.thread;

import java.util.LinkedHashSet;
import java.util.Set;

/** Presents the body of a threads list; keeps the threads to redraw. */
public class ThreadsBodyPresenter<T> {
    public final Set<String> threadsToUpdate = new LinkedHashSet<>();
}
