package app.media;

public final class MediaRepositoryFactory implements rb.a_2<MediaRepository> {
    @Override
    public MediaRepository get() {
        return new MediaRepository();
    }

    public static final class InstanceHolder {
        public static final MediaRepositoryFactory INSTANCE = new MediaRepositoryFactory();
    }
}
