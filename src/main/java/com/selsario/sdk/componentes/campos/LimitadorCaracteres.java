package com.selsario.sdk.componentes.campos;

import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document of a FormattedTextField: it holds at most maxCaracteres characters and only those that
 * the field's type allows. Text that breaks either rule is refused whole, typed or pasted.
 */
public class LimitadorCaracteres extends PlainDocument {

    private final JTextField campo;
    private final int maxCaracteres;
    private final int tipo;

    public LimitadorCaracteres(JTextField campo, int maxCaracteres, int tipo) {
        this.campo = campo;
        this.maxCaracteres = maxCaracteres;
        this.tipo = tipo;
    }

    @Override
    public void insertString(int offs, String str, AttributeSet a)
            throws BadLocationException {
        if (str == null || esValido(str, 0)) {
            super.insertString(offs, str, a);
        }
    }

    /**
     * Typing and setText come here; a formatter's document filter also does, and then passes the
     * text on without calling insertString.
     */
    @Override
    public void replace(int offset, int length, String text, AttributeSet attrs)
            throws BadLocationException {
        if (text == null || esValido(text, length)) {
            super.replace(offset, length, text, attrs);
        }
    }

    private boolean esValido(String texto, int reemplazados) {
        boolean valido = getLength() - reemplazados + texto.length() <= maxCaracteres;

        for (int i = 0; valido && i < texto.length(); i++) {
            valido = esCaracterValido(texto.charAt(i));
        }

        if (!valido) {
            UIManager.getLookAndFeel().provideErrorFeedback(campo);
        }
        return valido;
    }

    private boolean esCaracterValido(char c) {
        switch (tipo) {
        case FormattedTextField.NUMERICO:
            return Character.isDigit(c);
        case FormattedTextField.ALFABETICO:
            return Character.isLetter(c);
        case FormattedTextField.ALFANUMERICO:
            return Character.isLetterOrDigit(c);
        case FormattedTextField.DECIMAL:
            // The '.' and the ',' grouping that the field's NumberFormatter writes.
            return Character.isDigit(c) || c == '.' || c == ',';
        default:
            return true;
        }
    }
}
