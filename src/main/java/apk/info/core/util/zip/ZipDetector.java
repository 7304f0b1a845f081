/*
 * Checks whether the 20-byte record just before the EOCD record starts with the ZIP64 locator
 * signature, and answers false when the EOCD is too near the file's start to have one.
 */
package apk.info.core.util.zip;

import java.io.IOException;
import java.io.RandomAccessFile;

public class ZipDetector {

    private static final int ZIP64_EOCD_LOCATOR_SIGNATURE = 0x07064b50;
    private static final int ZIP64_EOCD_LOCATOR_SIZE = 20;

    public static boolean isZip64(RandomAccessFile raf, long eocdOffset) throws IOException {
        if (eocdOffset < ZIP64_EOCD_LOCATOR_SIZE) {
            return false;
        }
        raf.seek(eocdOffset - ZIP64_EOCD_LOCATOR_SIZE);
        // readInt reads big-endian, but ZIP stores the signature little-endian, so the bytes are
        // reversed before the comparison.
        return Integer.reverseBytes(raf.readInt()) == ZIP64_EOCD_LOCATOR_SIGNATURE;
    }
}
