/*
 * Supplies a new MediaRepository on each get call, so callers never share one instance.
 */
package app.media;

import dagger.internal.Provider;

public final class MediaRepositoryFactory implements Provider<MediaRepository> {
    @Override
    public MediaRepository get() {
        return new MediaRepository();
    }

    public static final class InstanceHolder {
        /**
         * One shared factory, made when InstanceHolder is first used.
         */
        public static final MediaRepositoryFactory INSTANCE = new MediaRepositoryFactory();
    }
}
