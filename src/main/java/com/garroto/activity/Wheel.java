/*
 * Spins one reel on its own thread: it steps an index through six symbol drawables and reports
 * each one to a listener. The index stays where stopWheel caught it, for other threads to read as
 * the reel's result.
 */
package com.garroto.activity;

import com.garroto.R;

/** One reel: after startIn ms it shows the next symbol every frameDuration ms until stopped. */
public class Wheel extends Thread {

    interface WheelListener {
        void newImage(int img);
    }

    private static final int[] imgs = {R.drawable.symbol1, R.drawable.symbol2, R.drawable.symbol3,
            R.drawable.symbol4, R.drawable.symbol5, R.drawable.symbol6};
    /**
     * Read from other threads once the reel stops. It starts at 0, so the first symbol shown is
     * index 1.
     */
    public volatile int currentIndex;
    private final WheelListener wheelListener;
    private final long frameDuration;
    private final long startIn;
    private volatile boolean isStarted = true;

    public Wheel(WheelListener wheelListener, long frameDuration, long startIn) {
        this.wheelListener = wheelListener;
        this.frameDuration = frameDuration;
        this.startIn = startIn;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(startIn);
            while (isStarted) {
                currentIndex = (currentIndex + 1) % imgs.length;
                // newImage is called on this reel's thread, so a listener that touches views must
                // pass the work to the UI thread.
                wheelListener.newImage(imgs[currentIndex]);
                Thread.sleep(frameDuration);
            }
        } catch (InterruptedException e) {
            // stopWheel ends the reel where it stands
        }
    }

    public void stopWheel() {
        isStarted = false;
        // The cleared flag ends the loop at its next check, and the interrupt cuts a sleep short.
        // Together they stop the reel without waiting out startIn or frameDuration.
        interrupt();
    }
}
