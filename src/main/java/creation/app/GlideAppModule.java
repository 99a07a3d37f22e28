package creation.app;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The library's Glide module: Glide's annotation processor generates GlideApp, GlideRequests and
 * GlideRequest in this package from it.
 */
@GlideModule
public final class GlideAppModule extends AppGlideModule {

    /**
     * Modules are not declared in the manifest, so Glide need not parse it.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
