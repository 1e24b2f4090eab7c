/*
 * Callback for one value of type T, split into a skipped case and a not-skipped case.
 */
package com.elvonia.framwork.other.etchangekit;

public interface ChangesListener<T> {

    void onSkips(T skipNum);

    void onNoSkips(T skipNum);
}
