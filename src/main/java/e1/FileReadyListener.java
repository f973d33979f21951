package e1;

import java.io.File;

/** The picture a photo view shows is on the device, in file. */
public interface FileReadyListener {
    /**
     * Called with the picture's file on the device and the path given for it.
     */
    void onFileReady(File file, String imagePath);
}
