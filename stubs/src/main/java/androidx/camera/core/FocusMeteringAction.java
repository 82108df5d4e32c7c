// Stand-in for CameraX's FocusMeteringAction: the point to focus on.
package androidx.camera.core;

import java.util.concurrent.TimeUnit;

public final class FocusMeteringAction {

    private final MeteringPoint mMeteringPoint;

    private FocusMeteringAction(Builder builder) {
        mMeteringPoint = builder.mMeteringPoint;
    }

    MeteringPoint getMeteringPoint() {
        return mMeteringPoint;
    }

    public static class Builder {

        private final MeteringPoint mMeteringPoint;

        public Builder(MeteringPoint point) {
            mMeteringPoint = point;
        }

        /**
         * The stand-in camera focuses at once, so there is nothing to cancel later.
         */
        public Builder setAutoCancelDuration(long duration, TimeUnit timeUnit) {
            return this;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(this);
        }
    }
}
