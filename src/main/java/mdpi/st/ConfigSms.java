/*
 * Holds settings for the message and web features: boolean switches, a price value, two sets of
 * identifier strings, and destination, command, host and page strings. The strings are not final,
 * so they can be replaced at run time, while the boolean switches are compile-time constants.
 */
package mdpi.st;

public class ConfigSms {
    public static final boolean ShowDebug = true;
    public static final boolean UsePhone = true;
    public static final boolean UseCustomPhoneNumber = false;
    public static final boolean CanVisitWeb = true;
    public static final boolean ReplaceSendSMSWithDebug = false;
    public static final boolean UseCustomSMS = false;
    public static final boolean VisitWebExit = true;
    public static final boolean UsePortWhenSendToPhoneNumber = false;
    public static final int Prise = 0;
    public static boolean bD608Low = false;
    public static boolean bD508Low = false;
    public static String QQ_CPID = "64";
    public static String QQ_GAMEID = "108";
    public static String QQ_ChannalID = "Z600";
    public static String SINA_CPID = "01";
    public static String SINA_GAMEID = "001";
    public static String SINA_ChannalID = "Z600";
    public static String SINA_TERM = "N7610";
    /**
     * The leading false short-circuits the &&, so this is always false and the vendor comparison
     * never decides it.
     */
    public static final boolean UseSamSungAPI = false && Config.VENDOR == Config.VENDOR_SamSung;

    public static String CustomDest = "10086";
    public static String CustomCommand = "command";

    public static String Host = "gmp.i139.cn";
    public static String Page = "bizcontrol/OrderSingleGame";

    public static boolean BeD608 = false;
}
