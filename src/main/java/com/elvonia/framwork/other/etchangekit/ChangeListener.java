/*
 * Callback for one value of type T, with one method for when it is skipped and one for when it is
 * not.
 */
package com.elvonia.framwork.other.etchangekit;

public interface ChangeListener<T> {

    void onSkip(T text);

    void onNoSkip(T text);

}
