package us.zoom.proguard;

/** A main board of one kind (ZmMainboardType), made by the main board factory. */
public interface IZmMainBoard {
}
