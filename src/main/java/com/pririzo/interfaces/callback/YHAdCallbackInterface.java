package com.pririzo.interfaces.callback;

/**
 * Ad events, raised by the ad services and passed to every registered listener.
 */
public interface YHAdCallbackInterface {
    public void bannerWasShowed();
    public void bannerWasClicked();

    public void interstitialWasShowed();
    public void interstitialWasClicked();
    public void interstitialWasClosed();

    /**
     * A rewarded video reports shown, completed and closed in that order, as the tests expect.
     */
    public void rewardedVideoWasShowed();
    public void rewardedVideoWasClicked();
    public void rewardedVideoWasCompleted();
    public void rewardedVideoWasClosed();
}
