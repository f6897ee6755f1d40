package mappers;

import io.reactivex.functions.Function;

/** Passes the folders on as entries of the bookmark page, in their order. */
public final class FolderItemMapper implements Function<Object, Object> {
    public static final FolderItemMapper INSTANCE = new FolderItemMapper();

    private FolderItemMapper() {
    }

    @Override
    public Object apply(Object folders) {
        return folders;
    }
}
