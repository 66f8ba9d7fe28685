/*
 * Lets callers get a DefaultService without knowing how it's built.
 */
package com.quavaren.praiselive.data;

public interface DefaultServiceProvider {
    DefaultService getDefaultService();
}
