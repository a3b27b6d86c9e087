package us.zoom.core.model;

/** The kind of process main board that creates the modules; this process is the SDK's. */
public enum ZmMainboardType {
    zSdk
}
