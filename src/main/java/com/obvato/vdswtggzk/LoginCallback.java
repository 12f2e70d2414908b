package com.obvato.vdswtggzk;

public interface LoginCallback {
	public void doCallBack();
}
