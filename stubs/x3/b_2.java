// Stand-in for a player-library analytics event (obfuscated x3.b_2): event time, a text and its kind.
package x3;

public final class b_2 {
    public final AnalyticsCollector.EventTime a;
    public final String b;
    public final int c;

    public b_2(AnalyticsCollector.EventTime a, String b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
