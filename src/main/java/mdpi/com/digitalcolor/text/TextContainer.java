package mdpi.com.digitalcolor.text;

/**
 * Only the declared type of GSPlay.txtCHelp, which is never set.
 */
public class TextContainer {
}
