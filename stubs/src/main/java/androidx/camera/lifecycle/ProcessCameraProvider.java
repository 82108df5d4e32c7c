// Stand-in for CameraX's ProcessCameraProvider: binds use cases to the one stand-in camera for a lifecycle.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {

    private static final ProcessCameraProvider sInstance = new ProcessCameraProvider();

    private final Camera mCamera = new Camera();
    private final List<UseCase> mBoundUseCases = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(sInstance);
    }

    /**
     * The use cases stay bound until unbound or until the lifecycle is destroyed.
     */
    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        // The camera selector is ignored and an already bound use case is skipped silently,
        // whereas CameraX throws when a use case is already bound to another lifecycle.
        for (UseCase useCase : useCases) {
            if (!mBoundUseCases.contains(useCase)) {
                mBoundUseCases.add(useCase);
                useCase.onBind(mCamera);
            }
        }
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                unbind(useCases);
            }
        });
        return mCamera;
    }

    private void unbind(UseCase... useCases) {
        for (UseCase useCase : Arrays.asList(useCases)) {
            if (mBoundUseCases.remove(useCase)) {
                useCase.onUnbind();
            }
        }
    }

    public void unbindAll() {
        unbind(mBoundUseCases.toArray(new UseCase[0]));
    }
}
