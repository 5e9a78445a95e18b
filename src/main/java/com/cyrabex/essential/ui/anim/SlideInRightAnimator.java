package com.cyrabex.essential.ui.anim;

/**
 * Item animator of the lists: added items slide in from the right.
 */
public class SlideInRightAnimator extends jp.wasabeef.recyclerview.animators.SlideInRightAnimator {
}
