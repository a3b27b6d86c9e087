package us.zoom.proguard;

import us.zoom.core.model.ZmMainboardType;

/** A module's service, found by the router under its interface. */
public interface IZmService {
    String getModuleName();

    /** Creates the module object for the process's main board. */
    IZmModule createModule(ZmMainboardType mainboardType);

    /** A message sent to the modules; each service acts only on messages for its own module. */
    <T> void onMessageReceived(ModuleMessage<T> moduleMessage);
}
