/*
 * Callback receiving a payment's outcome: a success flag and a channel code.
 */
package mdpi.st;

public  interface IPay {

    public  void onResult(boolean paySuccess,int channel);
}
