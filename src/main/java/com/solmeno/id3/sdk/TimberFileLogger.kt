/*
 * Writes app logs through Timber into one text file per app version in private storage, also sends
 * them to Logcat when Utils.isDebug is true, and can bundle the log folder into a zip and copy it
 * to Downloads. init must run first: it sets the application and logFile fields that zipLogFiles,
 * deleteLogFile and getLogFilePath read, and it plants the FileLoggingTree that receives every
 * Logger call. zipLogFiles records the zip it builds so that deleteZipFile can later remove it.
 * logJson and logJsonV indent JSON before passing it through the planted trees.
 */
package com.solmeno.id3.sdk

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import com.solmeno.id3.sdk.utils.Utils
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.jvm.JvmStatic
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber as Logger

/**
 * Custom Timber Logger with File Logging and JSON Pretty Print
 *
 * Features:
 * - Logs to File, and to Logcat in debug builds
 * - Stores in internal storage (private, no permission required)
 * - Pretty prints JSON logs
 * - Log file cleanup (optional)
 */
object TimberFileLogger {

    // ==================== Configuration ====================
    private const val LOG_DIR = "logs"

    /**
     * Null until init runs; zipLogFiles takes filesDir and cacheDir from it.
     */
    private var application: Application? = null

    /**
     * The file FileLoggingTree appends to, kept in the logs folder under filesDir.
     */
    private var logFile: File? = null
    /**
     * Remembers the last zip built by zipLogFiles so deleteZipFile can remove it; each zip call
     * replaces it.
     */
    private var zipFile: File? = null
    /**
     * Tag used when a log call gives none; init replaces it.
     */
    private var defaultTag = "ID3SDK"

    /**
     * Returns false when init has not run or the file is already gone, otherwise the result of
     * File.delete. The planted tree keeps its own File reference, so the next log call recreates
     * the file by appending.
     */
    @JvmStatic
    fun deleteLogFile(): Boolean {
        return logFile?.takeIf { it.exists() }?.let {
            it.delete()
        } ?: false

    }

    /**
     * Same null and missing-file checks as deleteLogFile; the success message is logged only after
     * the delete works, and it goes into the log file too.
     */
    @JvmStatic
    fun deleteZipFile(): Boolean {
        return zipFile?.takeIf { it.exists() }?.let {
            if (!it.delete()) return false
            Logger.d("ZIP file deleted successfully")
            true
        } ?: false
    }





    /**
     * Builds the zip in the cache directory with one entry per file in the logs folder, each named
     * by the file's bare name, and overwrites any earlier zip of the same name. If listFiles
     * returns null, the zip is written with no entries.
     */
    @JvmStatic
    fun zipLogFiles(zipFileName: String = "logs.zip"): File? {
        val logDir = File(application?.filesDir, LOG_DIR)
        zipFile = File(application?.cacheDir, zipFileName)

        return try {
            ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile!!))).use { zipOut ->
                logDir.listFiles()?.forEach { file ->
                    FileInputStream(file).use { fis ->
                        BufferedInputStream(fis).use { bis ->
                            val zipEntry = ZipEntry(file.name)
                            zipOut.putNextEntry(zipEntry)
                            // Copies in 1 KB chunks; read returns -1 at end of file, and count
                            // says how many buffer bytes are valid, e.g. a 2,500-byte file is
                            // written as 1024, 1024, then 452 bytes.
                            val buffer = ByteArray(1024)
                            var count: Int
                            while ((bis.read(buffer).also { count = it }) != -1) {
                                zipOut.write(buffer, 0, count)
                            }
                        }
                    }
                }
            }
            // Returned only after use has closed the stream, so the zip's central directory is
            // already written.
            zipFile!!
        } catch (e: IOException) {
            Logger.e(e, "Failed to zip log files")
            // On an IOException the partly written zip stays in the cache and zipFile still points
            // to it.
            null
        }
    }

    /**
     * Copies a zip into the public Downloads folder, choosing the API by platform version. Returns
     * true on success; only IOException is caught, so other exceptions reach the caller.
     */
    fun exportZipToDownloads(
        context: Context,
        zipFile: File,
        outputFileName: String = "logs.zip"
    ): Boolean {
        return try {
            // From API 29 (Q) the file goes through MediaStore; below that it is written straight
            // into the public folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Use MediaStore for Android 10+
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, outputFileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "application/zip")
                    put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_DOWNLOADS
                    )
                }

                val resolver = context.contentResolver
                // insert creates the Downloads entry; a null uri means the provider refused, and
                // the method returns false without copying.
                val uri = resolver.insert(
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                    values
                )

                if (uri == null) return false
                uri?.let {
                    resolver.openOutputStream(it).use { outputStream ->
                        zipFile.inputStream().use { inputStream ->
                            inputStream.copyTo(outputStream!!)
                        }
                    }
                }
            } else {
                // Legacy method for Android 9 and below
                val downloadsDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                )

                // If the folder cannot be created, FileOutputStream throws FileNotFoundException,
                // an IOException, so the method returns false.
                if (!downloadsDir.exists()) {
                    downloadsDir.mkdirs()
                }

                // An existing file with the same name in Downloads is overwritten.
                val outputFile = File(downloadsDir, outputFileName)
                zipFile.inputStream().use { input ->
                    FileOutputStream(outputFile).use { output ->
                        input.copyTo(output)
                    }
                }
            }
            Logger.d("ZIP file exported to Downloads folder successfully")
            true
        } catch (e: IOException) {
            Logger.e(e, "Failed to export ZIP file to Downloads")
            false
        }
    }

    // ==================== Initialization ====================
    fun init(application: Application, tag: String = "ID3SDK") {
        // Must run before any file logging or zipping: it creates the logs folder and file and
        // plants the trees.
        defaultTag = tag
        val logDir = File(application.filesDir, LOG_DIR)
        this.application = application
        if (!logDir.exists()) {
            logDir.mkdirs()
        }

        // Create the log file for this app version
        val fileName = "${application.packageName}-${Utils.getVersion(application)}.txt"
        // The name joins packageName and Utils.getVersion with a hyphen, so a new version starts a
        // new file, while older files stay in the folder and are still picked up by zipLogFiles.
        logFile = File(logDir, fileName)
        if (!logFile!!.exists()) {
            logFile!!.createNewFile()
        }

        Logger.tag(defaultTag)
        Logger.plant(FileLoggingTree(logFile!!, defaultTag))

        // The file tree is always planted; Logcat output is added only when Utils.isDebug is true.
        if (Utils.isDebug())
            Logger.plant(Logger.DebugTree())

    }


    // ==================== Custom File Logging Tree ====================

    class FileLoggingTree(
        private val logFile: File,
        private val defaultTag: String
    ) : Logger.Tree() {

        /**
         * SimpleDateFormat is not thread-safe, so log locks on it while formatting.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())

        /**
         * Opens, appends and closes the file for every message, so no handle is held between
         * calls. Each entry is one line of the form timestamp [tag] LEVEL: message, plus an
         * optional stack trace. An IOException drops the line without reporting it.
         */
        public override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            try {
                val fileWriter = FileWriter(logFile, true)
                fileWriter.use { writer ->
                    val timestamp = synchronized(dateFormat) { dateFormat.format(Date()) }
                    val priorityString = getPriorityString(priority)
                    val logTag = tag ?: defaultTag

                    // Format: <timestamp> [TAG] LEVEL: Message
                    writer.append("$timestamp [$logTag] $priorityString: $message\n")

                    // Log stack trace if exists
                    t?.let {
                        writer.append(Log.getStackTraceString(it))
                        writer.append("\n")
                    }
                }
            } catch (e: IOException) {
                // Silent fail if file logging fails
            }
        }

        /**
         * Maps a Timber priority to the LEVEL label, e.g. Log.WARN is written as "Network", and
         * any value outside VERBOSE..ASSERT as "UNKNOWN".
         */
        private fun getPriorityString(priority: Int): String {
            return when (priority) {
                Log.VERBOSE -> "MQ"
                Log.DEBUG -> "DEBUG"
                Log.INFO -> "UDP"
                Log.WARN -> "Network"
                Log.ERROR -> "ERROR"
                Log.ASSERT -> "ASSERT"
                else -> "UNKNOWN"
            }
        }
    }

    // ==================== Utility Methods ====================
    /**
     * Pretty prints JSON string
     */
    fun logJson(tag: String = "JSON_LOG", jsonString: String?, msg: String?, isWarn: Boolean = false) {
        // msg is joined with no separator, and a null msg puts the text "null" in front.
        if (jsonString.isNullOrBlank()) {
            Logger.tag(tag).e(msg + "Empty/Null JSON content")
            return
        }

        try {
            // Only a leading { or [ after trimming triggers parsing; other text passes through
            // unchanged. toString(4) indents each nested level by four spaces, e.g. {"a":1}
            // becomes three lines.
            val prettyJson = when {
                jsonString.trim().startsWith("{") -> {
                    val jsonObject = JSONObject(jsonString)
                    jsonObject.toString(4)
                }
                jsonString.trim().startsWith("[") -> {
                    val jsonArray = JSONArray(jsonString)
                    jsonArray.toString(4)
                }
                else -> jsonString
            }
            if (isWarn) {
                Logger.tag(tag).i(msg + prettyJson)
            }else {
                Logger.tag(tag).d(msg + prettyJson)
            }
        } catch (e: Exception) {
            // Reached when text starts like JSON but fails to parse; the error and the raw string
            // are logged, but msg is dropped.
            Logger.tag(tag).e(e, "Invalid JSON format")
            // Still log the original string
            Logger.tag(tag).d(jsonString)
        }
    }

    /**
     * Same flow as logJson, but every output, including the empty-input notice and parse failures,
     * is logged at verbose level, so the file tree labels it "MQ".
     */
    fun logJsonV(tag: String = "ID3SDK-MQ", jsonString: String?, msg: String?) {
        if (jsonString.isNullOrBlank()) {
            Logger.tag(tag).v(msg + "Empty/Null JSON content")
            return
        }

        try {
            val prettyJson = when {
                jsonString.trim().startsWith("{") -> {
                    val jsonObject = JSONObject(jsonString)
                    jsonObject.toString(4)
                }
                jsonString.trim().startsWith("[") -> {
                    val jsonArray = JSONArray(jsonString)
                    jsonArray.toString(4)
                }
                else -> jsonString
            }
            Logger.tag(tag).v(msg + prettyJson)
        } catch (e: Exception) {
            Logger.tag(tag).v(e, "Invalid JSON format")
            // Still log the original string
            Logger.tag(tag).v(jsonString)
        }
    }

    /**
     * Get current log file path
     */
    fun getLogFilePath(): String? {
        // Null until init has run.
        return logFile?.absolutePath
    }

}
