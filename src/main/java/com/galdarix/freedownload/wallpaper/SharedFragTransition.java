package com.galdarix.freedownload.wallpaper;

import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;

/** Moves a shared element from its place in the grid to its place on the next screen. */
public class SharedFragTransition extends TransitionSet {
    public SharedFragTransition() {
        setOrdering(ORDERING_TOGETHER);
        addTransition(new ChangeBounds()).addTransition(new ChangeTransform()).addTransition(new ChangeImageTransform());
    }
}
