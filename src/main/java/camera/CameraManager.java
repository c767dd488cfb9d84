package camera;

import android.app.Application;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/** The camera shared by the screens, shown on a surface. */
public class CameraManager {

    public static CameraManager instance;

    public final Application application;
    public Camera camera;

    public CameraManager(Application application) {
        this.application = application;
    }

    /** Opens the camera when it is not open, and shows its preview on the holder's surface. */
    public void startPreview(SurfaceHolder holder) throws IOException {
        // An open camera is reused, so a second call only rebinds the preview to the new holder.
        if (camera == null) {
            camera = Camera.open();
        }
        camera.setPreviewDisplay(holder);
        camera.startPreview();
    }

    /** Stops the preview; the camera stays open until its owner releases it. */
    public void close() {
        // close does nothing when the camera was never opened.
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
