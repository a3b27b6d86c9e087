package us.zoom.sdk;

/**
 * How a free meeting can be upgraded: by the account admin or through a gift URL.
 */
public enum FreeMeetingNeedUpgradeType {
    BY_ADMIN,
    BY_GIFTURL
}
