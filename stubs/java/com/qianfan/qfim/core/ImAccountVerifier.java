// Stand-in for the IM SDK's record of whether the account was checked. The stand-in client (QfImClient) checks the
// account at every login, so it keeps no record and reset has nothing to clear.
package com.qianfan.qfim.core;

public class ImAccountVerifier {
    public static final ImAccountVerifier INSTANCE = new ImAccountVerifier();

    public void reset() {
    }
}
