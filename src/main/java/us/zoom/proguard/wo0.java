package us.zoom.proguard;

/** The result handed to a jh2.b_2 callback (no member of it is read by its callers). */
public class wo0 {
}
