/*
 * Callback interface through which a list of files is handed back to its caller.
 */
package app.listeners;

import java.io.File;
import java.util.List;

public interface FileListCallback3 {
    void onFilesReady(List<File> list);
}
