// Stand-in for the IM SDK's record of whether the account was checked; reset makes the next login check it again.
package com.qianfan.qfim.core;

/**
 * Remembers whether the IM account was checked against the server; reset makes the next login check it again.
 */
public class ImAccountVerifier {
    public static final ImAccountVerifier INSTANCE = new ImAccountVerifier();
    private volatile boolean mVerified;

    public boolean isVerified() {
        return mVerified;
    }

    public void setVerified(boolean verified) {
        mVerified = verified;
    }

    public void reset() {
        mVerified = false;
    }
}
