/*
 * Reads APK metadata by opening the file read-only, finding the ZIP end-of-central-directory
 * record, rejecting ZIP64 archives, and passing the parsed central directory to
 * ZipUtils.parseApkInfo along with a magic value. An IO or ZIP format failure is caught and stored
 * in the error field of the returned ApkInfo rather than thrown, so callers must check error.
 */
package apk;

import apk.util.Pair;
import apk.info.core.util.model.ApkInfo;
import apk.info.core.util.zip.ZipDetector;
import apk.info.core.util.zip.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

public class ApkInfoReader {

    static ApkInfo readApkInfo(File apkFile, int magic, String source) {
        ApkInfo info = new ApkInfo();
        info.source = source;
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(apkFile, "r");

            // ZIP Structure: [local file headers + data][Central Directory][End of Central Directory(EOCD)]
            Pair<ByteBuffer, Long> eocd = ZipUtils.findEocd(raf);
            ByteBuffer eocdBuffer = eocd.getFirst();
            long eocdOffset = eocd.getSecond();
            if (ZipDetector.isZip64(raf, eocdOffset)) {
                throw new ZipUtils.ZipFormatException("ZIP64 APK not supported");
            }
            // info is replaced by the object parseApkInfo returns, so source has to be assigned
            // again on the next line. The assignment made at the start only survives on the
            // failure path.
            info = ZipUtils.parseApkInfo(raf, ZipUtils.parseCentralDirectory(eocdBuffer, eocdOffset), magic);
            info.source = source;
            info.endOffset = eocdOffset + 16;
        } catch (IOException | ZipUtils.ZipFormatException e) {
            e.printStackTrace();
            // On failure the first ApkInfo is returned, carrying source and the caught exception;
            // endOffset stays unset.
            info.error = e;
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return info;
    }

    public static ApkInfo readApkInfoDefault(File apkFile, String source) {
        // Passes a fixed magic value so callers don't have to supply one.
        return readApkInfo(apkFile, -2012129793, source);
    }
}
