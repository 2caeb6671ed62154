/*
 * Contract for a subscription that has an id, a policy, lifecycle calls and subscribers keyed by
 * long.
 */
package app.playback;

import java.util.Map;

public interface Subscription {
    Policy getPolicy();

    long getId();

    void pause();

    boolean isActive();

    void reset();

    void resume();

    Map<Long, Subscriber> getSubscribers();

    void start();

    void stop();

    void unsubscribe();
}
