// Stand-in for Android's GL context object, which EGL10's constants build: the real one needs natives
// that the JVM lacks. It stands before android-all on the test class path and does nothing.
package com.google.android.gles_jni;

public class GLImpl {
}
