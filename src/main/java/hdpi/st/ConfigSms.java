/*
 * Holds settings for text-message ordering and web access. Feature switches are final constants,
 * while the identifier, destination and request strings are mutable statics that code can replace
 * at runtime.
 */
package hdpi.st;

public class ConfigSms
{


    public static boolean bD508Low = false;
    public static boolean bD608Low = false;
    public static final boolean UseSamSungAPI = false;

    public static boolean BeD608 = false;
    public final static int Prise = 0;
    public final static boolean UsePhone = true;

    
    public final static boolean ReplaceSendSMSWithDebug = false; //Replace the Send SMS with Debug...
    public final static boolean VisitWebExit = true;
    
    public final static boolean CanVisitWeb = true;
    public final static boolean UseCustomPhoneNumber = false; // use custom "phone number" as the phone number to send
    public final static boolean UseCustomSMS = false;
    public final static boolean UsePortWhenSendToPhoneNumber = false;


     	public static String QQ_CPID = "64";  
		public static String QQ_GAMEID = "108";

		public static String QQ_ChannalID = "Z600";   

		public static String SINA_CPID = "01";    
		public static String SINA_GAMEID = "001";
		public static String SINA_ChannalID = "Z600";   
		public static String SINA_TERM = "N7610"; // 手机型号；

    /**
     * CustomDest and CustomCommand are only initial values; being non-final, they can be
     * reassigned while the program runs.
     */
    public static String CustomDest ="10086";
    public static String CustomCommand ="command";

	/**
	 * Separate from Config.ShowDebug, which is false; the two flags are independent.
	 */
	public static final boolean ShowDebug = true;

	public static String Host="gmp.i139.cn"; 
	public static String Page="bizcontrol/OrderSingleGame"; 
}
