package io.codetail.animation;

/**
 * Stand-in for CircularReveal's RevealViewGroup (not served by the registry): a parent whose
 * children can be revealed in a circle. The platform's ViewAnimationUtils draws the reveal.
 */
public interface RevealViewGroup {
    ViewRevealManager getViewRevealManager();
}
