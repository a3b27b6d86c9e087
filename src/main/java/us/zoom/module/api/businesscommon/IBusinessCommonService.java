package us.zoom.module.api.businesscommon;

/** The business-common module's service: values several modules' web pages need. */
public interface IBusinessCommonService {
    /** The ZAK (user access token) the digital-signage and whiteboard pages are opened with; "" when none. */
    String getDigitalSignageZak();
}
