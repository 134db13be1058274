// Stand-in for the GL display (Robolectric gives a GLSurfaceView no surface and no GL thread): the view's
// GL thread slot holds a GLThread whose run() is GLThreadShadow, the GL thread stand-in, so that
// Robolectric's reset between tests and the view's detaching end it as they would end a real one.
package com.mirotro.host;

import android.opengl.GLSurfaceView;

import java.lang.ref.WeakReference;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowGLSurfaceView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(GLSurfaceView.class)
public class GLDisplayShadow extends ShadowGLSurfaceView {

    @RealObject
    private GLSurfaceView view;

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        Thread thread = (Thread) ReflectionHelpers.callConstructor(
                ReflectionHelpers.loadClass(GLSurfaceView.class.getClassLoader(), "android.opengl.GLSurfaceView$GLThread"),
                ClassParameter.from(WeakReference.class, new WeakReference<>(view)));
        ReflectionHelpers.setField(view, "mGLThread", thread);
        GLThreadShadow frames = Shadow.extract(thread);
        frames.view = view;
        frames.renderer = renderer;
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    @Implementation
    protected void onResume() {
        frames().resumed = true;
    }

    @Override
    @Implementation
    protected void onPause() {
        frames().resumed = false;
    }

    private GLThreadShadow frames() {
        return Shadow.extract(ReflectionHelpers.getField(view, "mGLThread"));
    }
}
