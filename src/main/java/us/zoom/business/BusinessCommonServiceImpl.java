package us.zoom.business;

import us.zoom.module.api.businesscommon.IBusinessCommonService;
import us.zoom.proguard.BusinessModuleProvider;

/** The business-common module's service: the signed-in user's values that several modules' web pages need. */
public final class BusinessCommonServiceImpl implements IBusinessCommonService {
    /** The digital-signage ZAK the user profile holds; "" when none. */
    @Override
    public String getDigitalSignageZak() {
        return BusinessModuleProvider.getInstance().getUserProfile().getDigitalSignageZak();
    }
}
