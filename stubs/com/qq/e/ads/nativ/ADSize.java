// Stand-in for the GDT ad SDK (an ad service, not rebuilt): called members only. A load with an
// empty position id gets no ad; any other id gets the plain ad of adstub.PlainAd through the callbacks.
package com.qq.e.ads.nativ;

/**
 * Width and height are dropped here; the GDT SDK's ADSize keeps them.
 */
public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;
    public ADSize(int width, int height) {
    }
}
