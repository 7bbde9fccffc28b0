package io.codetail.animation;

/**
 * Stand-in for CircularReveal's ViewRevealManager: the object a RevealViewGroup keeps for the
 * reveals of its children. The platform draws the reveal, so it holds no state.
 */
public class ViewRevealManager {
}
