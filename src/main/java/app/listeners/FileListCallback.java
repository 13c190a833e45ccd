/*
 * Callback interface through which a caller receives a loaded list of File objects.
 */
package app.listeners;

import java.io.File;
import java.util.List;

public interface FileListCallback {
  void onFilesLoaded(List<File> list);

}
