/*
 * Reads an APK's signing-block value in three steps, each starting from the offset found by the
 * one before. findEocd finds the End of Central Directory record and its offset.
 * parseCentralDirectory checks that the central directory ends where that record begins and
 * returns the directory's start. parseApkInfo then reads backwards from there through the APK
 * Signing Block. Bad structure raises ZipFormatException, and failed reads raise IOException; read
 * returns every buffer in little-endian order.
 */
package apk.info.core.util.zip;

import apk.info.core.util.model.ApkInfo;
import apk.util.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class ZipUtils {

    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_MIN_SIZE = 22;
    private static final String APK_SIG_BLOCK_MAGIC = "APK Sig Block 42";
    /** the block's trailing size (8 bytes) and magic (16 bytes) */
    private static final int APK_SIG_BLOCK_FOOTER_SIZE = 24;

    /** The End of Central Directory record (little-endian) and its offset, found over a comment of up to 65535 bytes. */
    public static Pair<ByteBuffer, Long> findEocd(RandomAccessFile raf) throws IOException, ZipFormatException {
        long fileSize = raf.length();
        // The record is 22 bytes plus a comment of at most 65535 bytes, so only that much of the
        // tail can hold it; a smaller file is read whole, and the int cast is safe because the
        // value is at most 65557.
        int tailSize = (int) Math.min(fileSize, EOCD_MIN_SIZE + 0xffff);
        long tailOffset = fileSize - tailSize;
        ByteBuffer tail = read(raf, tailOffset, tailSize);
        // The scan runs backwards from the last place a record fits. A match counts only if its
        // comment-length field at offset 20 exactly fills the rest of the file: with a 100-byte
        // tail and the signature at 78, the length must be 100 - 22 - 78 = 0.
        for (int pos = tailSize - EOCD_MIN_SIZE; pos >= 0; pos--) {
            if (tail.getInt(pos) == EOCD_SIGNATURE && (tail.getShort(pos + 20) & 0xffff) == tailSize - EOCD_MIN_SIZE - pos) {
                tail.position(pos);
                // slice starts the buffer at the signature, so callers read fields at offsets
                // relative to the record; slice resets the byte order to big-endian, which is why
                // the order is set again.
                return Pair.of(tail.slice().order(ByteOrder.LITTLE_ENDIAN), tailOffset + pos);
            }
        }
        throw new ZipFormatException("No End of Central Directory record");
    }

    /** The central directory's offset; the directory must end where the EOCD record starts. */
    public static long parseCentralDirectory(ByteBuffer eocd, long eocdOffset) throws ZipFormatException {
        // Offsets 12 and 16 hold the directory's size and start as unsigned 32-bit values; masking
        // keeps values of 2^31 and above positive.
        long size = eocd.getInt(12) & 0xffffffffL;
        long offset = eocd.getInt(16) & 0xffffffffL;
        if (offset + size != eocdOffset) {
            throw new ZipFormatException("Central Directory does not end at the EOCD record");
        }
        return offset;
    }

    /** The value with the given ID in the APK Signing Block, which ends where the central directory starts. */
    public static ApkInfo parseApkInfo(RandomAccessFile raf, long centralDirectoryOffset, int id)
            throws IOException, ZipFormatException {
        // There must be room for the 24-byte footer plus the block's leading 8-byte size field
        // before the directory.
        if (centralDirectoryOffset < APK_SIG_BLOCK_FOOTER_SIZE + 8) {
            throw new ZipFormatException("No APK Signing Block");
        }
        ByteBuffer footer = read(raf, centralDirectoryOffset - APK_SIG_BLOCK_FOOTER_SIZE, APK_SIG_BLOCK_FOOTER_SIZE);
        // Footer bytes 8 to 23 hold the magic, and bytes 0 to 7 hold a copy of the block size.
        if (!APK_SIG_BLOCK_MAGIC.equals(new String(footer.array(), 8, 16, StandardCharsets.US_ASCII))) {
            throw new ZipFormatException("No APK Signing Block");
        }
        // the size counts the whole block but its own leading 8-byte size field
        long blockSize = footer.getLong(0);
        // The size must cover at least the footer, and together with its own 8-byte field it must
        // fit between the file's start and the directory.
        if (blockSize < APK_SIG_BLOCK_FOOTER_SIZE || blockSize > centralDirectoryOffset - 8) {
            throw new ZipFormatException("APK Signing Block size out of range: " + blockSize);
        }
        // This reads the whole block, from the leading size field through the magic, and the two
        // copies of the size must agree.
        ByteBuffer block = read(raf, centralDirectoryOffset - blockSize - 8, (int) blockSize + 8);
        if (block.getLong(0) != blockSize) {
            throw new ZipFormatException("APK Signing Block sizes differ");
        }
        ApkInfo info = new ApkInfo();
        // Pairs run from byte 8 up to the footer; each pair is an 8-byte length, a 4-byte ID and
        // (length - 4) value bytes.
        int end = block.capacity() - APK_SIG_BLOCK_FOOTER_SIZE;
        block.position(8);
        while (block.position() < end) {
            // When fewer than 8 bytes remain for a length, -1 is used so the check below rejects
            // the pair, rather than getLong throwing BufferUnderflowException.
            long pairSize = end - block.position() < 8 ? -1 : block.getLong();
            // The length must cover the 4-byte ID and must stay inside the pair area; for example,
            // with 20 bytes left after the length field, a length of 25 fails.
            if (pairSize < 4 || pairSize > end - block.position()) {
                throw new ZipFormatException("ID-value pair overruns the APK Signing Block");
            }
            int pairId = block.getInt();
            byte[] value = new byte[(int) pairSize - 4];
            block.get(value);
            // Every pair is still walked and checked; when an ID appears twice the last value
            // wins, and when no ID matches, channel stays null.
            if (pairId == id) {
                info.channel = new String(value, StandardCharsets.UTF_8);
            }
        }
        return info;
    }

    /**
     * Reads exactly size bytes starting at offset; readFully throws EOFException if the file ends
     * first.
     */
    private static ByteBuffer read(RandomAccessFile raf, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        raf.seek(offset);
        raf.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }

    public static class ZipFormatException extends Exception {
        public ZipFormatException(String message) {
            super(message);
        }
    }
}
