package com.plattysoft.leonids.modifiers;

/** Stand-in for Leonids' scale modifier (see ParticleSystem): kept by nothing, as nothing is drawn. */
public class ScaleModifier {

    public ScaleModifier(float initialValue, float finalValue, long startMilis, long endMilis) {
    }
}
