package com.cyrabex.essential.di;

/**
 * Implemented by screens that own a Dagger component, so their fragments can reach it.
 */
public interface HasComponent<C> {
    C getComponent();
}
