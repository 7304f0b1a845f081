package apk.info.core.util.model;

/**
 * Per the test, endOffset is the EOCD record's offset plus 16.
 */
public class ApkInfo {
    public String source;
    public long endOffset;
    /** IOException or ZipUtils.ZipFormatException; null when the APK was read */
    public Exception error;
    /** the value of the APK Signing Block's entry, null where it has none */
    public String channel;
}
