// Stands in for the component library's version extractor, which reads a value from the Context.
package providers;

import android.content.Context;

public interface ProviderSource {
    String getDeviceType(Context context);
}
