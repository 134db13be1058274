// Stand-in for the GL thread of a GLSurfaceView (Robolectric has no GL surface for one to draw on): once
// the view is resumed and laid out it calls the renderer's onSurfaceCreated and onSurfaceChanged with the
// view's size, then runs queued events and onDrawFrame again and again while the view is resumed, until
// it is asked to exit. The GL calls go to GLES20Shadow and to a GL10 that only names its driver.
package com.mirotro.host;

import android.opengl.GLSurfaceView;

import java.lang.reflect.Proxy;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(className = "android.opengl.GLSurfaceView$GLThread", isInAndroidSdk = false)
public class GLThreadShadow {

    /** The GL10 that a renderer gets: it names an OpenGL ES 2.0 driver; its other calls do nothing. */
    private static final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[]{GL10.class}, (proxy, method, args) -> {
                if (!method.getName().equals("glGetString")) {
                    return null;
                }
                int name = (Integer) args[0];
                return name == GL10.GL_VERSION ? "OpenGL ES 2.0" : name == GL10.GL_EXTENSIONS ? "" : "GL stand-in";
            });

    @RealObject
    private Thread thread;
    GLSurfaceView view;
    GLSurfaceView.Renderer renderer;
    volatile boolean resumed;
    private volatile boolean ended;
    private final Queue<Runnable> events = new ConcurrentLinkedQueue<>();

    @Implementation
    protected void run() {
        while (!ended && (!resumed || view.getWidth() == 0 || view.getRootWindowInsets() == null)) {
            idle();
        }
        if (!ended) {
            renderer.onSurfaceCreated(gl, null);
            renderer.onSurfaceChanged(gl, view.getWidth(), view.getHeight());
        }
        while (!ended) {
            for (Runnable event; (event = events.poll()) != null; ) {
                event.run();
            }
            if (resumed) {
                renderer.onDrawFrame(gl);
            } else {
                idle();
            }
        }
    }

    @Implementation
    protected void queueEvent(Runnable event) {
        events.add(event);
    }

    /** Ends the thread after the frame that it is drawing. */
    @Implementation
    protected void requestExitAndWait() throws InterruptedException {
        ended = true;
        if (thread != Thread.currentThread()) {
            thread.join(5000);
        }
    }

    private static void idle() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
