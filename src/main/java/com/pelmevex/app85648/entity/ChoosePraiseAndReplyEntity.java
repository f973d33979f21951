package com.pelmevex.app85648.entity;

import java.io.Serializable;

/**
 * Serializable flags allow_reply and allow_like, both starting at 1 unless set otherwise.
 */
public class ChoosePraiseAndReplyEntity implements Serializable {
    public int allow_reply = 1;
    public int allow_like = 1;
}
