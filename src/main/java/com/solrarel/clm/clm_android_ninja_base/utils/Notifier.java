package com.solrarel.clm.clm_android_ninja_base.utils;

/**
 * Object of this class encapsulates a flag that is being set and can be reset.
 *
 * One thread can wait on that flag while another one sets it.
 */
public class Notifier {
    /**
     * Written and read only under the lock.
     */
    private boolean signaled = false;

    public synchronized boolean clearFlag() {
        boolean flag = signaled;
        signaled = false;
        return flag;
    }

    public synchronized void doNotify() {
        signaled = true;
        notify();
    }

    public synchronized boolean getFlag() {
        return signaled;
    }

    /**
     * Loops because wait can wake early or spuriously; it returns true only if signaled before the
     * timeout runs out. An interrupt is re-flagged and waiting goes on.
     */
    public synchronized boolean timedWait(long timeout) {
        long diff = timeout;
        long end = System.currentTimeMillis() + timeout;

        while (!signaled && (diff > 0)) {
            try {
                wait(diff);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            diff = end - System.currentTimeMillis();
        }

        return signaled;
    }
}
