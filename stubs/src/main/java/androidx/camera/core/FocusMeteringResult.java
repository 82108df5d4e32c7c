// Stand-in for CameraX's FocusMeteringResult: whether focusing succeeded.
package androidx.camera.core;

public final class FocusMeteringResult {

    private final boolean mFocusSuccessful;

    FocusMeteringResult(boolean focusSuccessful) {
        mFocusSuccessful = focusSuccessful;
    }

    public boolean isFocusSuccessful() {
        return mFocusSuccessful;
    }
}
