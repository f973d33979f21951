package com.pelmevex.app85648.entity.packet;

import com.qianfanyun.base.entity.BaseEntity;

/** The answer to opening a red packet: status 1 got (msg: the amount), 2 all taken, 3 expired, 4 void (msg: why), 5 its code first. */
public class ReceiveRedPacketEntity extends BaseEntity<ReceiveRedPacketEntity.Data> {
    public static class Data {
        /**
         * A value outside 1 to 5 matches none of the cases listed for the class.
         */
        private int status;
        /**
         * Its meaning follows status: the amount for 1, the reason for 4.
         */
        private String msg;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
