/*
 * Adds string-based purchase requests and product syncing to the common lifecycle.
 */
package com.pririzo.interfaces;

public interface YHPaymentInterface extends YHCommonInterface{
    public void RequestBuy(String goodObjectId);
    public void SyncNetIapProducts(final String goodInfo);
}
