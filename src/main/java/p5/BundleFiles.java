package p5;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/** Bundles kept as parcels in files of the app's storage. */
public final class BundleFiles {
  private BundleFiles() {
  }

  /** The bundle stored under name, or null when there is none or it can't be read. */
  public static Bundle readBundle(Context context, String name) {
    File file = new File(context.getFilesDir(), name);
    if (!file.exists()) {
      return null;
    }
    Parcel parcel = Parcel.obtain();
    try (FileInputStream in = new FileInputStream(file)) {
      byte[] data = new byte[(int) file.length()];
      int read = 0;
      while (read < data.length) {
        int n = in.read(data, read, data.length - read);
        if (n < 0) {
          break;
        }
        read += n;
      }
      parcel.unmarshall(data, 0, read);
      parcel.setDataPosition(0);
      return parcel.readBundle(BundleFiles.class.getClassLoader());
    } catch (IOException | RuntimeException e) {
      return null;
    } finally {
      parcel.recycle();
    }
  }

  /** Stores bundle under name, replacing what was there. */
  public static void writeBundle(Context context, Bundle bundle, String name) {
    Parcel parcel = Parcel.obtain();
    try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), name))) {
      parcel.writeBundle(bundle);
      out.write(parcel.marshall());
    } catch (IOException e) {
      android.util.Log.e("Defaults", "Unable to write " + name, e);
    } finally {
      parcel.recycle();
    }
  }
}
