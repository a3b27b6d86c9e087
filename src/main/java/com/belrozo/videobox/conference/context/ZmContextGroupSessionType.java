package com.belrozo.videobox.conference.context;

/**
 * The kind of conference session a screen belongs to; its ordinal is passed to SimpleActivity.
 */
public enum ZmContextGroupSessionType {
    CONF_NORMAL
}
