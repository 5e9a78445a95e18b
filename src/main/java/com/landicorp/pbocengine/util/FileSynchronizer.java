package com.landicorp.pbocengine.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps a backup of a file while it is rewritten: mark() copies it aside, sync() drops the copy
 * once the new content is on disk. A backup left behind by a failed write is restored on the next
 * construction.
 */
public class FileSynchronizer {
    private final File file;
    private final File backup;

    public FileSynchronizer(String filePath) {
        file = new File(filePath);
        backup = new File(filePath + ".bak");
        if (backup.exists()) {
            file.delete();
            backup.renameTo(file);
        }
    }

    public void mark() throws IOException {
        if (!file.exists()) {
            return;
        }
        FileInputStream in = new FileInputStream(file);
        FileOutputStream out = new FileOutputStream(backup);
        try {
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            out.getFD().sync();
        } finally {
            in.close();
            out.close();
        }
    }

    public void sync() {
        backup.delete();
    }
}
