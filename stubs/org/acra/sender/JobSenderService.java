// Stand-in for ACRA's JobSenderService: the scheduled job that sends the approved reports.
package org.acra.sender;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Base64;
import android.util.Log;

import androidx.viewpager2.widget.d_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

import app.config.ReportConfig;
import app.reporting.ReportManager;

public class JobSenderService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        PersistableBundle extras = params.getExtras();
        Bundle bundle = new Bundle();
        bundle.putAll(extras);
        byte[] serialized = Base64.decode(extras.getString("acraConfig"), Base64.DEFAULT);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(serialized))) {
            new d_2(this, (ReportConfig) in.readObject()).t(false, bundle);
        } catch (IOException | ClassNotFoundException e) {
            Log.e(ReportManager.log, "Could not read the report configuration", e);
        }
        // Sends on the calling thread and returns false, unlike ACRA, which sends on a new thread
        // and returns true.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
