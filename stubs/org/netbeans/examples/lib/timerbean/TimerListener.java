/*
 * Stand-in for the listener of the NetBeans examples Timer bean: onTime is called on each tick.
 */
package org.netbeans.examples.lib.timerbean;

public interface TimerListener {

    void onTime(java.awt.event.ActionEvent evt);
}
