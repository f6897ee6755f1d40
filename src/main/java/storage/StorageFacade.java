package storage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import java.io.File;

/**
 * Access to the places downloads are stored: fileSystem.forUri picks how a location is handled
 * from its URI, a file path or a folder granted through the system folder picker.
 */
public final class StorageFacade {
    public final FileSystems fileSystem;

    public StorageFacade(Context context) {
        fileSystem = new FileSystems(context.getApplicationContext());
    }

    public interface FileSystem {
        /** Keeps the right to use the location after the app restarts. */
        void takePermission(Uri uri);

        /** The location as a path a person reads. */
        String getDisplayPath(Uri uri);
    }

    public static final class FileSystems {
        private final Context context;

        FileSystems(Context context) {
            this.context = context;
        }

        public FileSystem forUri(Uri uri) {
            return "file".equals(uri.getScheme()) ? new Files() : new Documents(context);
        }
    }

    /** Plain file paths need no permission of their own. */
    static final class Files implements FileSystem {
        @Override
        public void takePermission(Uri uri) {}

        @Override
        public String getDisplayPath(Uri uri) {
            return uri.getPath();
        }
    }

    /** Folders granted through the folder picker, named "volume:path" by the documents provider. */
    static final class Documents implements FileSystem {
        private final Context context;

        Documents(Context context) {
            this.context = context;
        }

        @Override
        public void takePermission(Uri uri) {
            context.getContentResolver().takePersistableUriPermission(uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        @Override
        public String getDisplayPath(Uri uri) {
            String id = DocumentsContract.getTreeDocumentId(uri);
            int colon = id.indexOf(':');
            String volume = colon < 0 ? id : id.substring(0, colon);
            String path = colon < 0 ? "" : id.substring(colon + 1);
            File root = "primary".equalsIgnoreCase(volume)
                    ? Environment.getExternalStorageDirectory() : new File("/storage", volume);
            return path.isEmpty() ? root.getPath() : new File(root, path).getPath();
        }
    }
}
