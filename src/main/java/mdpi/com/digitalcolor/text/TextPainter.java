package mdpi.com.digitalcolor.text;

/**
 * Only the declared type of GSPlay.txtPHelp, which is never set.
 */
public class TextPainter {
}
