package com.obvato.q;

//渠道接口

public interface ChotInterface  extends ChannelInterface,MchGGinterface {


}
