// Stand-in for the AMap map SDK's AnimationSet: marker animations played together.
package com.amap.api.maps.model.animation;

import java.util.ArrayList;
import java.util.List;

public class AnimationSet extends Animation {
    public final boolean shareInterpolator;
    private final List<Animation> animations = new ArrayList<>();

    public AnimationSet(boolean shareInterpolator) {
        this.shareInterpolator = shareInterpolator;
    }

    /**
     * Only stored here, and nothing in this stub plays the set, unlike the SDK, where a marker
     * started with it runs its animations together.
     */
    public void addAnimation(Animation animation) {
        animations.add(animation);
    }

    public List<Animation> getAnimations() {
        return animations;
    }
}
