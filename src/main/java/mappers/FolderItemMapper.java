package mappers;

import streams.Transformer;

/** Passes the folders on as entries of the bookmark page, in their order. */
public final class FolderItemMapper implements Transformer {
    public static final FolderItemMapper INSTANCE = new FolderItemMapper();

    private FolderItemMapper() {
    }

    @Override
    public Object apply(Object folders) {
        return folders;
    }
}
