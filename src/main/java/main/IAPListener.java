/*
 * Receives the asynchronous callbacks of the mm.purchasesdk Purchase SDK, for initialization,
 * billing, query and unsubscribe results. STA registers it through purchase.init and passes it to
 * each order. A billing result tells the GameMain of the active resolution package, chosen by
 * STA.PHONE_SCREEN_TYPE, whether the purchase for GameMain.smsIndex succeeded, then closes STA's
 * progress dialog.
 */
package main;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import hdpi.st.GSPlay;
import hdpi.st.GameMain;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {

	private final String TAG = "IAPListener";

	private IAPHandler iapHandler;

	private STA context;

	public IAPListener(Context context, IAPHandler iapHandler) {
		// The cast requires the Context to be an STA, and any other Context throws
		// ClassCastException here; the field is used afterwards only for dismissProgressDialog.
		this.context = (STA) context;
		this.iapHandler = iapHandler;
	}

	@Override
	public void onAfterApply() {

	}

	@Override
	public void onAfterDownload() {

	}

	@Override
	public void onBeforeApply() {

	}

	@Override
	public void onBeforeDownload() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see mm.purchasesdk.OnPurchaseListener#onInitFinish(int)
	 */
	@Override
	public void onInitFinish(int code) {
		
		Log.d(TAG, "Init finish, status code = " + code);
		// The init result text goes to the IAPHandler's queue under what-code 10000 rather than
		// being handled in this callback.
		Message msg = iapHandler
				.obtainMessage(10000);
		String result = "初始化结果：" + Purchase.getReason(code);
		msg.obj = result;
		msg.sendToTarget();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * mm.purchasesdk.OnPurchaseListener#onBillingFinish(int, java.util.HashMap)
	 */
	@Override
	public void onBillingFinish(int code, HashMap info) {
		
		Log.d(TAG, "billing finish, status code = " + code);
		String result = "订购结果：订购成功";
		Message msg = iapHandler
				.obtainMessage(10001);

		// 102、104 为订购成功
		if (code == 102
				|| (code == 104)) {
			if (info != null) {
				String leftday = (String) info.get("LeftDay");
				if (leftday != null && leftday.trim().length() != 0)
					result = result + ",剩余时间 ： " + leftday;

				String orderID = (String) info.get("OrderId");
				if (orderID != null && orderID.trim().length() != 0)
					result = result + ",OrderID ： " + orderID;

				String paycode = (String) info.get("Paycode");
				if (paycode != null && paycode.trim().length() != 0)
					result = result + ",Paycode:" + paycode;
				
				String tradeID=(String) info.get("TradeID");
				if(tradeID!=null&&tradeID.trim().length()!=0)
					result=result+",tradeID:"+tradeID;
				
				String ordertype=(String) info.get("OrderType");
				if(ordertype!=null&&ordertype.trim().length()!=0)
					result=result+",ORDERTYPE:"+ordertype;
			}

			// Success passes 4 and failure passes 3 to setSms, both with the current smsIndex; an
			// LDPI screen matches neither case, so no setSms call is made for it.
			switch(STA.PHONE_SCREEN_TYPE)
			{
			case STA.HDPI:
				GSPlay.gmain.setSms(4, GameMain.smsIndex);
				break;
			case STA.MDPI:
				mdpi.st.GSPlay.gmain.setSms(4, mdpi.st.GameMain.smsIndex);
				break;
			}
		} else {
			result = "订购结果：" + Purchase.getReason(code);
			switch(STA.PHONE_SCREEN_TYPE)
			{
			case STA.HDPI:
				GSPlay.gmain.setSms(3, GameMain.smsIndex);
				break;
			case STA.MDPI:
				mdpi.st.GSPlay.gmain.setSms(3, mdpi.st.GameMain.smsIndex);
				break;
			}
		}
		// Reached on both branches, so the progress dialog is closed whatever the billing outcome.
		context.dismissProgressDialog();
		System.out.println(result);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * mm.purchasesdk.OnPurchaseListener#onQueryFinish(int, java.util.HashMap)
	 */
	@Override
	public void onQueryFinish(int code, HashMap queryinfo) {
		
		Log.d(TAG, "license finish, status code = " + code);
		Message msg = iapHandler
				.obtainMessage(10002);
		String result = "查询成功,该商品已购买";
		// Only code 101 reads the query map, appending LeftDay, OrderId and Paycode when
		// non-blank; every other code uses the SDK's reason text instead.
		if (code == 101) {
			String leftday = (String) queryinfo.get("LeftDay");
			if (leftday != null && leftday.trim().length() != 0)
				result = result + ",剩余时间 ： " + leftday;

			String orderID = (String) queryinfo
					.get("OrderId");
			if (orderID != null && orderID.trim().length() != 0)
				result = result + ",OrderID ： " + orderID;

			String paycode = (String) queryinfo
					.get("Paycode");
			if (paycode != null && paycode.trim().length() != 0)
				result = result + ",Paycode:" + paycode;
		} else {
			result = "查询结果：" + Purchase.getReason(code);
		}
		
		System.out.println(result);
		
		context.dismissProgressDialog();
	}

	@Override
	public void onUnsubscribeFinish(int code){
		String result = "退订结果：" + Purchase.getReason(code);
		System.out.println(result);
		context.dismissProgressDialog();
	}

}
