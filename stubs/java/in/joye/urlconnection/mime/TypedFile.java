// Stand-in for urlconnection's TypedFile: a file with its MIME type, sent as a multipart part.
package in.joye.urlconnection.mime;

import java.io.File;

public class TypedFile {
    private final String mimeType;
    private final File file;

    public TypedFile(String mimeType, File file) {
        this.mimeType = mimeType;
        this.file = file;
    }

    public String mimeType() {
        return mimeType;
    }

    public File file() {
        return file;
    }
}
