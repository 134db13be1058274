// Stand-in for Android's EGL entry point (Robolectric gives no GL surface and can't load EGL's natives):
// it stands before android-all on the test class path, and its EGL answers that one GLES 2.0 config
// exists and that every call succeeds.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {

    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(),
            new Class<?>[]{EGL10.class}, (proxy, method, args) -> {
                if (method.getName().equals("eglChooseConfig")) {
                    ((int[]) args[4])[0] = 1;
                }
                return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
