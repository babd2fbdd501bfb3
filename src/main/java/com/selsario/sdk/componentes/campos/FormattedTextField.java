/*
 * A text field that records its value when focus arrives and, when focus leaves, compares that
 * with the new value to flag whether a new lookup is needed. setDocument sets the field type and
 * limits input through LimitadorCaracteres. DECIMAL fields also get a formatter with two fixed
 * decimals. Callers read the outcome through isValidoConsulta after focus is lost.
 */
package com.selsario.sdk.componentes.campos;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.JFormattedTextField;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

public class FormattedTextField extends JFormattedTextField implements
        FocusListener {

    public static final int NUMERICO = 0;
    public static final int ALFABETICO = 1;
    public static final int ALFANUMERICO = 2;
    public static final int DECIMAL = 3;

    /**
     * One of the four constants above; it decides how text is turned into a value for comparison.
     */
    private int tipoCampo = ALFANUMERICO;

    /**
     * Value at focus gain: a Double for number types, with -1.0 standing for empty text, or the
     * String itself for text types.
     */
    private Object valorAnt = "";
    private boolean validoConsulta = false;

    public FormattedTextField() {
        super();

        addFocusListener(this);
    }

    /**
     * Does nothing unless the type is DECIMAL. It sets the value to 0, and the English-locale
     * format groups thousands with commas and always shows two decimals after a dot.
     */
    public void setFormatoNumerico() {
        if (this.tipoCampo == DECIMAL) {

            this.setValue(0);

            final NumberFormat nf = NumberFormat.getNumberInstance(Locale
                    .ENGLISH);
            nf.setMinimumFractionDigits(2);
            nf.setMaximumFractionDigits(2);

            final NumberFormatter nff = new NumberFormatter(nf);
            final DefaultFormatterFactory factory = new DefaultFormatterFactory(
                    nff);

            this.setFormatterFactory(factory);
        }
    }

    /**
     * The type is stored before setFormatoNumerico runs, because that method checks tipoCampo.
     */
    public void setDocument(final int maxCaracteres, final int tipo) {

        super.setDocument(new LimitadorCaracteres(this, maxCaracteres, tipo));

        this.tipoCampo = tipo;
        setDefaultValorAnt();

        if (this.tipoCampo == DECIMAL) {
            setFormatoNumerico();
        }
    }

    /**
     * Placeholder values, replaced at the first focus gain.
     */
    private void setDefaultValorAnt() {
        switch (this.tipoCampo) {
        case NUMERICO:
            valorAnt = -1;
            break;
        case ALFABETICO:
            valorAnt = "";
            break;
        case ALFANUMERICO:
            valorAnt = "";
            break;
        case DECIMAL:
            valorAnt = -1;
            break;
        default:
            valorAnt = "";
        }
    }

    @Override
    public void focusGained(FocusEvent e) {
        final String ant = this.getText();

        switch (this.tipoCampo) {
        case NUMERICO:
            // Empty text maps to -1.0, so an empty field compared with an empty field counts as
            // unchanged.
            valorAnt = ant.equals("") ? -1.0 : Double.parseDouble(ant);
            break;
        case ALFABETICO:
            valorAnt = ant;
            break;
        case ALFANUMERICO:
            valorAnt = ant;
            break;
        case DECIMAL:

            // Grouping commas are removed before parsing, e.g. "1,234.50" becomes 1234.5.
            final String auxiliar = ant.replace(",", "");
            try {
                valorAnt = auxiliar.equals("") ? -1.0 : Double
                        .parseDouble(auxiliar);
            } catch (final Exception ex) {
                // Text that does not parse is cleared and remembered as -1.0.
                valorAnt = -1.0;
                this.setText("");
            }
            break;
        default:
            valorAnt = "";
        }
    }

    @Override
    public void focusLost(FocusEvent e) {
        // Non-editable fields never flag a lookup.
        if (this.isEditable()) {

            final String v = this.getText();
            Object valor;

            switch (this.tipoCampo) {
            case NUMERICO:
                valor = v.equals("") ? -1.0 : Double.parseDouble(v);
                break;
            case ALFABETICO:
                valor = v;
                break;
            case ALFANUMERICO:
                valor = v;
                break;
            case DECIMAL:
                final String auxiliar = v.replace(",", "");
                try {
                    valor = auxiliar.equals("") ? -1.0 : Double
                            .parseDouble(auxiliar);
                } catch (final Exception ex) {
                    // For bad decimal text, both the value and the field go back to the focus-gain
                    // value, so the comparison below gives false.
                    valor = valorAnt;
                    this.setValue(valorAnt);
                }
                break;
            default:
                valor = "";
            }

            // Example: a DECIMAL field with "1,234.50" at focus gain and "1234.5" at focus loss
            // gives 1234.5 both times, so the result is false; "1234.6" makes it true.
            validoConsulta = !valor.equals(valorAnt);

        } else {
            validoConsulta = false;
        }
    }

    public boolean isValidoConsulta() {
        return validoConsulta;
    }
}
