/*
 * Callback that receives a list of files once they have been listed.
 */
package app.listeners;

import java.io.File;
import java.util.List;

public interface FileListCallback2 {
    void onFilesListed(List<File> files);
}
