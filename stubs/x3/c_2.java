// Stand-in for a player-library analytics event (obfuscated x3.c_2): event time, an error and its kind.
package x3;

public final class c_2 {
    public final AnalyticsCollector.EventTime a;
    public final Exception b;
    public final int c;

    public c_2(AnalyticsCollector.EventTime a, Exception b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
