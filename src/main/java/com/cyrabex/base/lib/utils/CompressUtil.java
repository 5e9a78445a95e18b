/*
 * Unpacks a gzip-compressed tar archive by reading its 512-byte headers one by one. Each header
 * gives name, size and type; regular files are copied out, directories are created, and any other
 * entry's data is skipped. An IOException or a bad octal size ends extraction with false, leaving
 * files already written in place.
 */
package com.cyrabex.base.lib.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

public class CompressUtil {

    /**
     * Unpacks the .tar.gz file tarGzFile into destDir; true on success.
     */
    public static boolean unTarGzFile(String destDir, String tarGzFile) {
        InputStream in = null;
        try {
            in = new GZIPInputStream(new BufferedInputStream(new FileInputStream(tarGzFile)));
            File dest = new File(destDir).getCanonicalFile();
            byte[] header = new byte[512];
            // A short final block, or a header whose first byte is zero (the end-of-archive
            // block), ends the loop.
            while (readFully(in, header) && header[0] != 0) {
                String name = field(header, 0, 100);
                // ustar archives may split long paths; the prefix field at offset 345 goes in
                // front of the name.
                if ("ustar".equals(field(header, 257, 6)) && !field(header, 345, 155).isEmpty()) {
                    name = field(header, 345, 155) + "/" + name;
                }
                String sizeField = field(header, 124, 12).trim();
                // The size is octal text: "00000000144" gives 100 bytes. An empty field counts as
                // 0.
                long size = sizeField.isEmpty() ? 0 : Long.parseLong(sizeField, 8);
                File target = new File(dest, name).getCanonicalFile();
                // An entry whose canonical path does not start with the target directory's path
                // stops extraction with false.
                if (!target.getPath().startsWith(dest.getPath())) {
                    return false;
                }
                char type = (char) header[156];
                if (type == '5') {
                    target.mkdirs();
                } else if (type == '0' || type == 0) {
                    target.getParentFile().mkdirs();
                    OutputStream out = new FileOutputStream(target);
                    try {
                        copy(in, out, size);
                    } finally {
                        out.close();
                    }
                    // File data is padded to 512-byte blocks: a 700-byte file leaves 324 bytes to
                    // skip, a 1024-byte file none.
                    skip(in, (512 - size % 512) % 512);
                    continue;
                }
                // Skips the data of non-file entries, rounded up to whole blocks; a size of 0
                // skips nothing.
                skip(in, (size + 511) / 512 * 512);
            }
            return true;
        } catch (IOException | NumberFormatException e) {
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static String field(byte[] header, int offset, int length) {
        int end = offset;
        while (end < offset + length && header[end] != 0) {
            end++;
        }
        return new String(header, offset, end - offset);
    }

    private static boolean readFully(InputStream in, byte[] buffer) throws IOException {
        int read = 0;
        while (read < buffer.length) {
            int n = in.read(buffer, read, buffer.length - read);
            if (n < 0) {
                return false;
            }
            read += n;
        }
        return true;
    }

    private static void copy(InputStream in, OutputStream out, long size) throws IOException {
        byte[] buffer = new byte[8192];
        while (size > 0) {
            int n = in.read(buffer, 0, (int) Math.min(buffer.length, size));
            if (n < 0) {
                throw new IOException("truncated tar");
            }
            out.write(buffer, 0, n);
            size -= n;
        }
    }

    private static void skip(InputStream in, long count) throws IOException {
        while (count > 0) {
            long n = in.skip(count);
            if (n <= 0) {
                // InputStream.skip may return 0 before the end, so one byte is read to tell a
                // pause from a truncated archive.
                if (in.read() < 0) {
                    throw new IOException("truncated tar");
                }
                n = 1;
            }
            count -= n;
        }
    }
}
