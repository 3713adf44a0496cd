package main;

import android.os.Handler;
import android.os.Message;

/**
 * 计费结果消息: IAPListener 发来 10000 初始化, 10001 订购, 10002 查询, obj 为结果文字
 */
public class IAPHandler extends Handler {

	private STA sta;

	public IAPHandler(STA sta) {
		this.sta = sta;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		sta.dismissProgressDialog();
		sta.showDialog(null, (String) msg.obj);
	}
}
