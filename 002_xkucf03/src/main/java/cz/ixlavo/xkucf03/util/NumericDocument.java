package cz.ixlavo.xkucf03.util;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 *  Document that accepts only digits. Any other input, or input exceeding
 *  the maximum number of digits, is rejected with a beep.
 */
public class NumericDocument extends PlainDocument
{
    /**
     * Zero or less means no length limit.
     */
    protected int maxDigits = -1;

    protected static Toolkit toolkit = Toolkit.getDefaultToolkit();

    public NumericDocument(int digits)
    {
        super();
        maxDigits = digits;
    }

    public NumericDocument()
    {
        this(-1);
    }

    /**
     * Return the maximum number of digits allowed
     */
    public int getMaxDigits()
    {
        return maxDigits;
    }

    public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException
    {
        // A null text throws here. An empty string passes both checks.
        int count = text.length();
        for (int i = 0; i < count; i++) {
            // One bad character rejects the whole insertion, a paste included. isDigit also
            // accepts non-ASCII Unicode digits.
            if (!Character.isDigit(text.charAt(i))) {
                toolkit.beep();
                return;
            }
        }
        // The limit counts the document's current length plus the new text.
        if (maxDigits > 0 && getLength() + count > maxDigits) {
            toolkit.beep();
            return;
        }
        super.insertString(offset, text, attributes);
    }

}
