/*
 * A SourceLoader that adds nothing, so it loads its JSON through the inherited load.
 */
package api;

import mediasource.SourceLoader;

public final class VodConfig extends SourceLoader {
}
