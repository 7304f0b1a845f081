/*
 * Builds APK-like byte arrays and writes each to a temporary file, then reads it back with
 * ApkInfoReader.readApkInfoDefault. It checks the channel, source and end offset of a well-formed
 * file, and checks that malformed files report an error instead of throwing. zip makes a real
 * one-entry archive, insert splices bytes in, and signingBlock builds a signing block with two
 * pairs.
 */
package apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import apk.info.core.util.model.ApkInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ApkInfoReaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A small zip with no comment: its EOCD record is the last 22 bytes. */
    private static byte[] zip() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write("dex".getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    /** Puts the bytes in right before the EOCD record, or before the central directory when moveDirectory is set. */
    private static byte[] insert(byte[] zip, byte[] inserted, boolean moveDirectory) {
        // The archive has no comment, so its EOCD record is the last 22 bytes; the slice counts
        // offsets from the record and writes straight into zip.
        ByteBuffer eocd = ByteBuffer.wrap(zip, zip.length - 22, 22).slice().order(ByteOrder.LITTLE_ENDIAN);
        // Offset 16 of the record holds the directory's start, so inserting at that point places
        // the bytes between the entries and the directory.
        int at = moveDirectory ? eocd.getInt(16) : zip.length - 22;
        if (moveDirectory) {
            // The directory moves forward by the inserted length, so its recorded start is raised
            // to match before the bytes are copied.
            eocd.putInt(16, at + inserted.length);
        }
        ByteBuffer result = ByteBuffer.allocate(zip.length + inserted.length);
        return result.put(zip, 0, at).put(inserted).put(zip, at, zip.length - at).array();
    }

    private static byte[] signingBlock(int id1, String value1, int id2, String value2) {
        byte[] v1 = value1.getBytes(StandardCharsets.UTF_8);
        byte[] v2 = value2.getBytes(StandardCharsets.UTF_8);
        // The size counts each pair's 8-byte length, 4-byte ID and value, plus the 24-byte footer,
        // but not the size field itself; with values of 9 and 11 bytes it is 12 + 9 + 12 + 11 + 24
        // = 68.
        long size = 8 + 4 + v1.length + 8 + 4 + v2.length + 24;
        ByteBuffer block = ByteBuffer.allocate((int) size + 8).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(size).putLong(4 + v1.length).putInt(id1).put(v1).putLong(4 + v2.length).putInt(id2).put(v2);
        // The footer repeats the size and ends with the 16-byte magic.
        return block.putLong(size).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII)).array();
    }

    private ApkInfo read(byte[] bytes) throws IOException {
        File apk = folder.newFile();
        Files.write(apk.toPath(), bytes);
        return ApkInfoReader.readApkInfoDefault(apk, "test");
    }

    @Test
    public void readsChannelFromSigningBlock() throws IOException {
        // The assertion below shows the channel comes from the pair with ID 0x881155ff; its
        // non-ASCII value also checks the UTF-8 decoding.
        byte[] apk = insert(zip(), signingBlock(0x7109871a, "signature", 0x881155ff, "渠道-vivo"), true);
        ApkInfo info = read(apk);
        assertNull(info.error);
        assertEquals("渠道-vivo", info.channel);
        assertEquals("test", info.source);
        // The expected value is the EOCD record's offset (length - 22) plus 16, which is where the
        // record's directory-offset field sits.
        assertEquals(apk.length - 22 + 16, info.endOffset);
    }

    @Test
    public void malformedFilesGiveError() throws IOException {
        // A 20-byte buffer that begins with the ZIP64 locator signature and is zero elsewhere.
        byte[] locator = ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN).putInt(0x07064b50).array();
        byte[] truncatedPair = signingBlock(1, "a", 0x881155ff, "b");
        // Offset 8 is the first pair's length; setting it to 100 runs far past the 26 bytes left
        // in the pair area.
        ByteBuffer.wrap(truncatedPair).order(ByteOrder.LITTLE_ENDIAN).putLong(8, 100);
        // In order: a zip without a signing block, plain text without an EOCD record, a ZIP64
        // locator spliced in before the EOCD record, and a signing block with an overrunning pair.
        byte[][] files = {
            zip(),
            "not a zip file at all, just text".getBytes(StandardCharsets.UTF_8),
            insert(zip(), locator, false),
            insert(zip(), truncatedPair, true),
        };
        for (byte[] file : files) {
            ApkInfo info = read(file);
            assertNotNull(info.error);
            assertEquals("test", info.source);
        }
    }
}
