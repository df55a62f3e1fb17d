package api;

import mediasource.SourceLoader;

/** The VOD source's config. */
public final class VodConfig extends SourceLoader {
}
