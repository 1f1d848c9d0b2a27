/*
 * Posted 100 ms after the back-button click, it calls resetAnimation on the activity's
 * package-visible giftPanel.
 */
package com.obmenex.live.workshop.roomchat;

public class ViewModelRunnable implements Runnable {
    private AllInRoomActivity activity;
    public  ViewModelRunnable(AllInRoomActivity activityChat){
         activity = activityChat;
    }

                @Override
            public void run() {
              activity.giftPanel.resetAnimation();
            }
}
