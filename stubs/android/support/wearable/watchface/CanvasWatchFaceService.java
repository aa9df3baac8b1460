package android.support.wearable.watchface;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.SurfaceHolder;

/**
 * Stand-in for the Wear support library's CanvasWatchFaceService (not served). Its host, the
 * watch's wallpaper renderer, can't run here, so this is a plain Service: a run or a test makes
 * the engine with onCreateEngine() and drives onCreate / onVisibilityChanged as the host does,
 * and invalidate() draws the engine at once on a square bitmap canvas, kept as the last frame.
 */
public abstract class CanvasWatchFaceService extends Service {
    public static final int FRAME_SIZE = 400;

    public abstract Engine onCreateEngine();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public class Engine {
        private boolean visible;
        private Canvas lastFrame;

        public void onCreate(SurfaceHolder holder) {
        }

        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
        }

        public boolean isVisible() {
            return visible;
        }

        public void onDraw(Canvas canvas, Rect bounds) {
        }

        public void invalidate() {
            Canvas canvas = new Canvas(Bitmap.createBitmap(FRAME_SIZE, FRAME_SIZE, Bitmap.Config.ARGB_8888));
            onDraw(canvas, new Rect(0, 0, FRAME_SIZE, FRAME_SIZE));
            lastFrame = canvas;
        }

        /** The canvas of the last frame drawn, or null before the first. */
        public Canvas getLastFrame() {
            return lastFrame;
        }
    }
}
