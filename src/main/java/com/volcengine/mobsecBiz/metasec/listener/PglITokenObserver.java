/*
 * Receives a loaded token; instances are registered in the observer set o of the Pgl a_2 config.
 */
package com.volcengine.mobsecBiz.metasec.listener;

public interface PglITokenObserver {
    void onTokenLoaded(String token);
}
