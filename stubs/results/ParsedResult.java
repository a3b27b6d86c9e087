// Stands in for the media library's bundleable list of groups.
package results;

import bundles.BundleParseResult;

public final class ParsedResult implements BundleParseResult {
    public final BundleResult[] groups;

    public ParsedResult(BundleResult[] groups) {
        this.groups = groups;
    }
}
