/*
 * Wraps one nullable Integer message count, which the constructor sets and the setter can change
 * later.
 */
package com.galdatec.zhideyouhui.model.eventbus;

public class KefuMsgNumVO {
    private Integer msgNum;

    public KefuMsgNumVO(Integer msgNum){
        this.msgNum = msgNum;
    }

    public Integer getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(Integer msgNum) {
        this.msgNum = msgNum;
    }
}
