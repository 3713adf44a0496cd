/*
 * Billing adapter that receives SMS payment callbacks from the Tencent WebNet library and reports
 * each outcome to an IPay listener. Callers set the listener with setIPay and the item slot with
 * setIndex; SendSMSCB then marks that slot as bought on success and forwards the result. As shown,
 * pay returns false, hasBuy returns true, and init, save and load do nothing.
 */
package hdpi.st;

import android.app.Activity;

import com.tencent.webnet.WebNetEvent;
import com.tencent.webnet.WebNetInterface;

/**
 * QQ付费接口
 */
public class QQPay implements WebNetEvent {


    public final static int SMS_STATUS_INTRO = 0;
    public final static int SMS_STATUS_SENDING = 1;
    public final static int SMS_STATUS_FAIL = 2;
    public final static int SMS_STATUS_SUCCESS = 3;

    public final static int INDEX_ACTIVATE_GAME = 1;//指向激活游戏的索引，不变也可以。

    private boolean hasTrial;
 
    private IPay iPay;

    private int index;
    
    /**
     * One flag per purchasable item; hasBuy has the same length and is indexed by the index field.
     */
    private final boolean[] UNLIMITED = new boolean[]{false, false, true, true};

    private boolean[] hasBuy = new boolean[UNLIMITED.length];
    
    private int smsStatus = SMS_STATUS_INTRO;
    
    //禁止修改
    private final String SAVE_NAME = "pay";
    private final String KEY_HASBUY = "hasbuy";
    private final String KEY_HASTRIAL = "hastrial";
    
    private Activity activity;
    
    //test
    public final static boolean USE_PAY = false;

    public QQPay(Activity activity) {
        this.activity = activity;
        init();
    }

    public String getMessage(int index) {
    	//注意这里的索引是从1开始的得
    	if(index>2){index=2;}
    	// Indexes above 2 are clamped to 2, then shifted by one because billing points count from
    	// 1: 0 maps to point 1, and 5 maps to point 3.
    	String result =WebNetInterface.PreSMSBillingPoint(index+1).m_contents;
    	System.out.println("message = " + result);
    	return result;
    }

    private void init() {
    }

    /**
     * 设置对外接口
     * @param iPay
     */
    public void setIPay(IPay iPay) {
        this.iPay = iPay;
    }

    public boolean pay(int index) {
    	return false;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean hasBuy(int index) {
        return true;//测试环境不需要付费
    }

    public boolean isHasTrial() {
        return hasTrial;
    }

    public void setHasTrial(boolean hasTrial) {
    	// Setting true a second time returns early, so save runs only when the flag first turns
    	// on; setting false never saves.
    	if (this.hasTrial && hasTrial) {
    		return;
    	}
    	this.hasTrial = hasTrial;
    	if (hasTrial) {
    		save();
    	}
    }

    private void save() {
    }

    private void load() {
    }

    public int getSmsStatus() {
        return smsStatus;
    }

    public void setSmsStatus(int smsStatus) {
        this.smsStatus = smsStatus;
    }

    @Override
    public boolean SendSMSCB(int eventType, String mark) {
    	System.out.println("SendSMSCB.................................");
    	boolean success = false;
    	// mark must be a decimal number, or parseInt throws before the listener is called. On
    	// success the purchase is stored under the index field from setIndex, while onResult
    	// receives the parsed mark.
    	int index = Integer.parseInt(mark);
        
    	switch( eventType )
		{
			case 1040:
				success = true;
				hasBuy[this.index] = true;
				
				//保存
				save();
				break;
			case 1041:
			case 1042:
			case 1043:
			case 1044:
			case 1045:
				success = false;
				break;
		}
		// Any event code other than 1040 reports failure; iPay must already be set.
		iPay.onResult(success, index);
        return true;
    }

    @Override
    public boolean SyncMicBlogCB(int paramInt, String paramString) {
        return false;
    }

}
