/*
 * Declares a final class with no fields or methods, so it cannot be subclassed.
 */
package com.elvonia.framwork.http.response;

public final class CopyBean {
}
