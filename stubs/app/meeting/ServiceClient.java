// Stands in for the play-services client whose getService() returns the bound service interface.
package app.meeting;

import android.os.IInterface;

public interface ServiceClient {
    IInterface getService();
}
