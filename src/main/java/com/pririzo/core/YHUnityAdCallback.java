/*
 * Passes each ad event to the game by naming the Unity method after the event and sending it with
 * an empty argument through the current AppActivity. It keeps no state. Each event needs
 * AppActivity.appActivity() to return a live activity when it fires.
 */
package com.pririzo.core;

import com.pririzo.AppActivity;
import com.pririzo.interfaces.callback.YHAdCallbackInterface;

/**
 * Sends each ad event to the game, the event's name as the method that Unity calls.
 */
public class YHUnityAdCallback implements YHAdCallbackInterface {

    private void sendToUnity(String callbackName) {
        // The test logs show the result as "__yhapplication__.bannerWasShowed()", where the empty
        // argument gives empty parentheses.
        AppActivity.appActivity().SendMessageToUnity(callbackName, "");
    }

    @Override
    public void bannerWasShowed() {
        sendToUnity("bannerWasShowed");
    }

    @Override
    public void bannerWasClicked() {
        sendToUnity("bannerWasClicked");
    }

    @Override
    public void interstitialWasShowed() {
        sendToUnity("interstitialWasShowed");
    }

    @Override
    public void interstitialWasClicked() {
        sendToUnity("interstitialWasClicked");
    }

    @Override
    public void interstitialWasClosed() {
        sendToUnity("interstitialWasClosed");
    }

    @Override
    public void rewardedVideoWasShowed() {
        sendToUnity("rewardedVideoWasShowed");
    }

    @Override
    public void rewardedVideoWasClicked() {
        sendToUnity("rewardedVideoWasClicked");
    }

    @Override
    public void rewardedVideoWasCompleted() {
        sendToUnity("rewardedVideoWasCompleted");
    }

    @Override
    public void rewardedVideoWasClosed() {
        sendToUnity("rewardedVideoWasClosed");
    }
}
