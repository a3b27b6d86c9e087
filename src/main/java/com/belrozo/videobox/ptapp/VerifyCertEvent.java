package com.belrozo.videobox.ptapp;

/** A server certificate the engine could not verify: the host and the certificate's details. */
public class VerifyCertEvent {
    public String host_name_;
    public String cert_item_;

    public VerifyCertEvent(String hostName, String certItem) {
        host_name_ = hostName;
        cert_item_ = certItem;
    }
}
