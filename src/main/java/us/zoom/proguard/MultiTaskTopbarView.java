package us.zoom.proguard;

/** The top bar of a multitasking sheet: its title, and the state changes its buttons ask for. */
public interface MultiTaskTopbarView {
    String getTopBarTitle();

    void refresh();

    void onAttached();

    void addStateListener(MultiTaskStateListener listener);

    void removeStateListener(MultiTaskStateListener listener);
}
