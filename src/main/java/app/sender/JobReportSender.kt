/*
 * Sends crash reports in two ways from one call, after packing the report configuration and the
 * silent-only flag into a Bundle. The configuration is serialized with Java serialization and
 * Base64-encoded, and is null if serialization fails. When d_2's o(false) returns senders, the
 * Bundle is copied into a PersistableBundle and handed to JobSenderService as a one-off job.
 * Whether or not that happens, the same plain Bundle goes to t(true) when o(true) returns senders.
 */
package app.sender

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Base64

import androidx.viewpager2.widget.d_2

import app.config.ReportConfig

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream

import org.acra.sender.JobSenderService

/**
 * The senders found by o(false) run in a one-off scheduled job, and those found by o(true) get
 * the reports straight through t with the plain Bundle.
 */
class JobReportSender(val context: Context, val config: ReportConfig) : ReportSender {

    override fun sendReports(onlySendSilentReports: Boolean) {
        val extras = Bundle()
        // The configuration is passed on as the Base64 text of its serialized form.
        val stream = ByteArrayOutputStream()
        val serializedConfig: String? = try {
            // use closes the object stream after the text has been taken, and an IOException
            // leaves the config as null in the extras.
            ObjectOutputStream(stream).use {
                it.writeObject(config)
                Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        extras.putString("acraConfig", serializedConfig)
        extras.putBoolean("onlySendSilentReports", onlySendSilentReports)
        val conductor = d_2(context, config)
        val jobSenders = conductor.o(false)
        if (!jobSenders.isEmpty()) {
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            // Only values that a PersistableBundle can hold are copied over.
            val persistableExtras = PersistableBundle()
            // Null values match none of the type checks, so a failed serialization drops the
            // config key from the job extras.
            for (key in extras.keySet()) {
                val value = extras.get(key)
                // Only the listed PersistableBundle-compatible types pass this check. Here the
                // extras hold just a String and a Boolean, and both are copied.
                if (value is PersistableBundle || value is Int || value is IntArray || value is Long ||
                    value is LongArray || value is Double || value is DoubleArray || value is String ||
                    (value is Array<*> && value.isArrayOf<String>()) || value is Boolean || value is BooleanArray
                ) {
                    if (value == null) {
                        throw IllegalArgumentException("Unable to determine type of null values")
                    }
                    when {
                        value is Int -> persistableExtras.putInt(key, value)
                        value is IntArray -> persistableExtras.putIntArray(key, value)
                        value is Long -> persistableExtras.putLong(key, value)
                        value is LongArray -> persistableExtras.putLongArray(key, value)
                        value is Double -> persistableExtras.putDouble(key, value)
                        value is DoubleArray -> persistableExtras.putDoubleArray(key, value)
                        value is String -> persistableExtras.putString(key, value)
                        value is Array<*> && value.isArrayOf<String>() ->
                            @Suppress("UNCHECKED_CAST")
                            persistableExtras.putStringArray(key, value as Array<String>)
                        value is Boolean -> persistableExtras.putBoolean(key, value)
                        value is BooleanArray -> persistableExtras.putBooleanArray(key, value)
                        value is PersistableBundle -> persistableExtras.putAll(value)
                        else -> throw IllegalArgumentException(
                            "Objects of type ${value.javaClass.simpleName} can not be put into a PersistableBundle"
                        )
                    }
                }
            }
            // The job id is fixed at 0, so scheduling again replaces a pending job with that id. A
            // zero override deadline lets the job run without waiting for other constraints.
            jobScheduler.schedule(JobInfo.Builder(0, ComponentName(context, JobSenderService::class.java))
                    .setExtras(persistableExtras)
                    .setOverrideDeadline(0)
                    .build())
        }
        val foregroundSenders = conductor.o(true)
        // These senders get the original Bundle, which keeps a null config entry, not the filtered
        // copy.
        if (!foregroundSenders.isEmpty()) conductor.t(true, extras)
    }
}
