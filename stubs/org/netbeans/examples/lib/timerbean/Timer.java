/*
 * Stand-in for the Timer bean of the NetBeans examples library, which no registry serves. Only the
 * members that Hra and PodnikovkaGUI call are here: after start() it calls onTime of every listener
 * on the Swing event thread, once each delay in milliseconds, until the program ends.
 */
package org.netbeans.examples.lib.timerbean;

public class Timer extends javax.swing.Timer {

    public Timer() {
        super(0, null);
    }

    public void setDelay(long delay) {
        setDelay((int) delay);
        setInitialDelay((int) delay);
    }

    public void addTimerListener(final TimerListener listener) {
        addActionListener(listener::onTime);
    }
}
