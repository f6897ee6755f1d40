/*
 * Reads the download's file in 8 KiB chunks into a SHA-256 digest and returns the digest as
 * lowercase hex. Any IOException or NoSuchAlgorithmException goes to whoever runs call.
 */
package app.menu;

import android.net.Uri;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.DownloadInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;

import app.model.DownloadViewModel;

/**
 * Calculates the SHA-256 checksum of the download's file, in hex, for the download details dialog.
 */
public final class SizeCalculationTask implements Callable<String> {
    public final DownloadViewModel viewModel;

    public SizeCalculationTask(DownloadViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public String call() throws IOException, NoSuchAlgorithmException {
        // detailState.downloadInfo must be set before call runs.
        DownloadInfo info = viewModel.detailState.downloadInfo;
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        try (InputStream in = new FileInputStream(new File(Uri.parse(info.dirPath).getPath(), info.fileName))) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the file, and only the bytes it filled are hashed.
            for (int read; (read = in.read(buffer)) != -1; ) {
                digest.update(buffer, 0, read);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            // %02x gives each byte two digits and treats a negative byte as unsigned: 10 gives
            // "0a" and -1 gives "ff". The 32 digest bytes make 64 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
