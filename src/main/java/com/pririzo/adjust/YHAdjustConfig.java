/*
 * Holds the Adjust app token and the event tokens that YHAdjustTrack sends, built from a service's
 * JSON config by YHConfigManager.loadServiceConfig in YHAdjustTrack.initServiceConfig. The debug
 * flag that picks the sandbox environment comes from BaseTrackConfig through isDebug. Any token
 * left unset stays null.
 */
package com.pririzo.adjust;

import com.pririzo.config.BaseTrackConfig;

public final class YHAdjustConfig extends BaseTrackConfig {

	/**
	 * Identifies the app when YHAdjustTrack.onCreate builds the AdjustConfig.
	 */
	private String appToken;
	/**
	 * Token shared by all three Track overloads, which tell events apart by the eventId parameter.
	 */
	private String universal; //通用事件
	/**
	 * Token used by trackPurchase, which adds revenue and an order id.
	 */
	private String purchase;  //购买事件
	/**
	 * Each ad token from here down is sent by the matching YHAdjustTrack ad callback through
	 * trackAd, one token per ad kind and action.
	 */
	private String bannerShow;
	private String bannerClick;
	private String interAdShow;
	private String interAdClick;
	private String interAdClose;
	private String rewardAdShow;
	private String rewardAdClick;
	private String rewardAdClose;

	public String getAppToken() {
		return appToken;
	}

	public void setAppToken(String appToken) {
		this.appToken = appToken;
	}

	public String getUniversal() {
		return universal;
	}

	public void setUniversal(String universal) {
		this.universal = universal;
	}

	public String getPurchase() {
		return purchase;
	}

	public void setPurchase(String purchase) {
		this.purchase = purchase;
	}

	public String getBannerShow() {
		return bannerShow;
	}

	public void setBannerShow(String bannerShow) {
		this.bannerShow = bannerShow;
	}

	public String getBannerClick() {
		return bannerClick;
	}

	public void setBannerClick(String bannerClick) {
		this.bannerClick = bannerClick;
	}

	public String getInterAdShow() {
		return interAdShow;
	}

	public void setInterAdShow(String interAdShow) {
		this.interAdShow = interAdShow;
	}

	public String getInterAdClick() {
		return interAdClick;
	}

	public void setInterAdClick(String interAdClick) {
		this.interAdClick = interAdClick;
	}

	public String getInterAdClose() {
		return interAdClose;
	}

	public void setInterAdClose(String interAdClose) {
		this.interAdClose = interAdClose;
	}

	public String getRewardAdShow() {
		return rewardAdShow;
	}

	public void setRewardAdShow(String rewardAdShow) {
		this.rewardAdShow = rewardAdShow;
	}

	public String getRewardAdClick() {
		return rewardAdClick;
	}

	public void setRewardAdClick(String rewardAdClick) {
		this.rewardAdClick = rewardAdClick;
	}

	public String getRewardAdClose() {
		return rewardAdClose;
	}

	public void setRewardAdClose(String rewardAdClose) {
		this.rewardAdClose = rewardAdClose;
	}
}
