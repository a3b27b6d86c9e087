package us.zoom.proguard;

public class jh2 {
    /** Receives the result of a jh2 request. */
    public interface b_2 {
        void a(wo0 result);
    }
}
