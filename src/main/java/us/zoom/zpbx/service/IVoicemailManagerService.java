/*
 * Contract for a voicemail manager that is initialized, uninitialized and told about PBX feature
 * changes.
 */
package us.zoom.zpbx.service;

import us.zoom.proguard.IZmService;

public interface IVoicemailManagerService extends IZmService {
    void onPBXFunctionStatusChanged(boolean enabled);

    void initialize();
    void unInitialize();
}
