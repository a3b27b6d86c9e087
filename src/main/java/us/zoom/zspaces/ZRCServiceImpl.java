/*
 * Routed service that creates and holds the ZR module, passes its init message on, and forwards
 * pairing and UI calls to it. Each forwarding method checks the module field first, so calls made
 * before createModule do nothing or return false.
 */
package us.zoom.zspaces;

import us.zoom.annotation.ZmRoute;
import us.zoom.core.model.ZmMainboardType;
import us.zoom.module.ZmModules;
import us.zoom.module.api.zr.IZRCService;
import us.zoom.module.data.types.ZmZRMsgType;
import us.zoom.proguard.IZmModule;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.ModuleMessage;
import us.zoom.proguard.ZrcPtModule;

@ZmRoute(group = "zr", path = "/zspaces/ZRCService", name = "IZRCService")
public class ZRCServiceImpl implements IZRCService {

  private static final String TAG = "ZRCServiceImpl";

  private ZrcPtModule zrcPtModule;

  @Override
  public String getModuleName() {
    return ZmModules.MODULE_ZR.toString();
  }

  @Override
  public IZmModule createModule(ZmMainboardType mainboardType) {
    Logger2.e(TAG, "createModule");
    // Each call replaces the held module, so later messages and calls go to the newest one.
    zrcPtModule = new ZrcPtModule();
    return zrcPtModule;
  }

  @Override
  public <T> void onMessageReceived(ModuleMessage<T> moduleMessage) {
    Logger2.e(TAG,
        "onMessageReceived() called with: msg = [" + moduleMessage + "]");
    ModuleMessage msg = moduleMessage;
    // Messages for other modules are ignored; the check compares against the enum ordinal.
    if (msg.getModuleType() != ZmModules.MODULE_ZR.ordinal()) {
      return;
    }
    msg.getData();
    // Only the init message type is acted on; every other type is dropped.
    if (msg.getMessageType() == ZmZRMsgType.ZR_INIT.ordinal()) {
      if (zrcPtModule != null) {
        zrcPtModule.initialize();
      }
    }
  }

  public ZrcPtModule getZrcPtModule() {
    return zrcPtModule;
  }

  @Override
  public boolean isNextStepUIEnabled() {
    return zrcPtModule != null && zrcPtModule.isNextStepUIEnabled();
  }

  @Override
  public void showZRCFragment() {
    if (zrcPtModule == null) {
      return;
    }
    zrcPtModule.showZRCFragment();
  }

  @Override
  public boolean pairZR(boolean immediatePairing) {
    // With no module there is nothing to pair with, so false is returned.
    if (zrcPtModule == null) {
      return false;
    }
    return zrcPtModule.pairZR(immediatePairing);
  }

  @Override
  public void addRegisterZRServiceSink() {
    if (zrcPtModule == null) {
      return;
    }
    zrcPtModule.addRegisterZRServiceSink();
  }
}
