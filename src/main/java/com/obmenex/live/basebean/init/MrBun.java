package com.obmenex.live.basebean.init;

/**
 * Four private defaults; no declared method reads or changes them.
 */
public class MrBun {
    /**
     * orFinally : 910
     * aheadWalk : true
     * steakInsect : 910
     * thirstyCousin : true
     */

    private int orFinally = 910;
    private boolean aheadWalk = true;
    private int steakInsect = 910;
    private boolean thirstyCousin = true;
}
