package com.cyvolin.bb.firstgame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's screen for a SurfaceView: Robolectric's own has no surface, so nothing could be
 * drawn. This one gives a valid surface whose canvas draws on a bitmap, as a device's would.
 */
@Implements(SurfaceView.class)
public class DrawingSurfaceView extends ShadowSurfaceView
{
    private final Holder holder = new Holder();

    @Implementation
    protected SurfaceHolder getHolder()
    {
        return holder;
    }

    private static class Holder extends FakeSurfaceHolder
    {
        private final Surface surface = new Surface()
        {
            @Override
            public boolean isValid()
            {
                return true;
            }
        };
        private final Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);

        @Override
        public Surface getSurface()
        {
            return surface;
        }

        @Override
        public Canvas lockCanvas()
        {
            return new Canvas(screen);
        }

        @Override
        public Canvas lockCanvas(Rect dirty)
        {
            return lockCanvas();
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas)
        {
        }
    }
}
