/*
 * Gives each TransitionListener callback an empty default, so subclasses override only the ones
 * they need. The isReverse overloads are final and forward to the one-argument start and end
 * callbacks, which drops the direction flag.
 */
package unnamed;

import androidx.transition.Transition;
import androidx.transition.Transition.TransitionListener;

public abstract class TransitionAdapter implements TransitionListener {
    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition, boolean isReverse) {
        onTransitionEnd(transition);
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }

    @Override
    public final void onTransitionStart(Transition transition, boolean isReverse) {
        onTransitionStart(transition);
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }
}
