/*
 * Routed service for the spaces module. It creates and keeps the module, routes init and
 * option-change messages to it when the module exists, and exposes the fragment class name and new
 * fragment instances. Messages from other modules, or messages that arrive before createModule,
 * are ignored.
 */
package us.zoom.zspaces;

import androidx.fragment.app.Fragment;

import us.zoom.annotation.ZmRoute;
import us.zoom.core.model.ZmMainboardType;
import us.zoom.module.ZmModules;
import us.zoom.module.api.zspaces.IZSpacesService;
import us.zoom.module.data.types.ZSpacesMsgType;
import us.zoom.proguard.IZmModule;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.ModuleMessage;
import us.zoom.proguard.ZSpacesPtModule;
import us.zoom.zspaces.view.ZmSpacesFragment;

@ZmRoute(group = "zspaces", path = "/zspaces/ZSpacesService", name = "IZSpacesService")
public class ZSpacesServiceImpl implements IZSpacesService {

  private static final String TAG = "ZSpacesServiceImpl";
  private ZSpacesPtModule zSpacesPTModule;

  @Override
  public String getModuleName() {
    return ZmModules.MODULE_ZSPACES.name();
  }

  @Override
  public IZmModule createModule(ZmMainboardType mainboardType) {
    // Replaces any earlier module, so messages go to the one created last.
    zSpacesPTModule = new ZSpacesPtModule();
    return zSpacesPTModule;
  }

  @Override
  public <T> void onMessageReceived(ModuleMessage<T> moduleMessage) {
    Logger2.e(TAG,
        "onMessageReceived() called with: msg = [" + moduleMessage + "]");
    ModuleMessage msg = moduleMessage;
    // Filters by module ordinal so only spaces messages are handled.
    if (msg.getModuleType() != ZmModules.MODULE_ZSPACES.ordinal()) {
      return;
    }
    msg.getData();
    int msgType = msg.getMessageType();
    // Two message types are handled here; any other type is ignored.
    if (msgType == ZSpacesMsgType.ZSPACES_INIT.ordinal()) {
      if (zSpacesPTModule != null) {
        zSpacesPTModule.initialize();
      }
    } else if (msgType == ZSpacesMsgType.ZSPACES_OPTION_CHANGE.ordinal()) {
      if (zSpacesPTModule != null) {
        zSpacesPTModule.onOptionChanged();
      }
    }
  }

  public ZSpacesPtModule getModule() {
    return zSpacesPTModule;
  }

  @Override
  public String getZSpacesFragmentClass() {
    return ZmSpacesFragment.class.getName();
  }

  @Override
  public Fragment getZSpaceFragment() {
    // Returns a new fragment on each call; the class-name getter above lets callers create it by
    // name instead.
    return ZmSpacesFragment.newInstance();
  }
}
