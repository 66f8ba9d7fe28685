/*
 * Lets callers get an APIService without knowing how it's built.
 */
package com.quavaren.praiselive.data;

public interface APIServiceProvider {
    APIService getAPIService();
}
