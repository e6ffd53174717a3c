/*
 * Lifecycle callbacks implemented by both presenter base classes.
 */
package com.velroro.presenter;

public interface IPresenterLifecycle {
    void resume();
    void pause();
    void stop();
    void destroy();

}
