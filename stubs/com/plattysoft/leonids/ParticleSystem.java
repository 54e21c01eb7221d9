package com.plattysoft.leonids;

import android.app.Activity;
import android.view.View;
import android.view.animation.Interpolator;

import com.plattysoft.leonids.modifiers.ScaleModifier;

/**
 * Stand-in for the Leonids particle library, which no registry serves: a renderer, so it takes
 * the settings GameScreen gives and draws nothing.
 */
public class ParticleSystem {

    public ParticleSystem(Activity activity, int maxParticles, int drawableRedId, long timeToLive) {
    }

    public ParticleSystem setScaleRange(float minScale, float maxScale) {
        return this;
    }

    public ParticleSystem setSpeedRange(float speedMin, float speedMax) {
        return this;
    }

    public ParticleSystem setSpeedByComponentsRange(float speedMinX, float speedMaxX, float speedMinY, float speedMaxY) {
        return this;
    }

    public ParticleSystem setRotationSpeedRange(float minRotationSpeed, float maxRotationSpeed) {
        return this;
    }

    public ParticleSystem setInitialRotationRange(int minAngle, int maxAngle) {
        return this;
    }

    public ParticleSystem setAcceleration(float acceleration, int angle) {
        return this;
    }

    public ParticleSystem setFadeOut(long milisecondsBeforeEnd, Interpolator interpolator) {
        return this;
    }

    public ParticleSystem addModifier(ScaleModifier modifier) {
        return this;
    }

    /**
     * Empty in this stub, unlike Leonids, which starts emitting particles from the emitter view;
     * emitWithGravity, oneShot and stopEmitting likewise do nothing here.
     */
    public void emit(View emitter, int particlesPerSecond) {
    }

    public void emitWithGravity(View emitter, int gravity, int particlesPerSecond) {
    }

    public void oneShot(View emitter, int numParticles) {
    }

    public void stopEmitting() {
    }
}
