/*
 * A text field for dates that keeps a Date beside its text and offers a DateChooser dialog for
 * picking one. setDate updates the stored date and the shown text together and fires a "date"
 * property change. focusLost and showCalendarDialog both go through setDate. The time flag, set by
 * setVisibleTime, chooses whether hours and minutes are shown and parsed.
 */
package com.selsario.sdk.componentes.campos;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.DateFormat;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFormattedTextField;
import javax.swing.JFrame;

public class DateTextField extends JFormattedTextField 
                           implements FocusListener {

    /**
     * setDate swaps in a pattern with hours while time is on.
     */
    public DateFormat DATE_FORMAT = new SimpleDateFormat("dd'/'MM'/'yyyy");
    /**
     * Each field owns its own chooser dialog, created with no owner frame.
     */
    public final DateChooser DATE_CHOOSER = new DateChooser((JFrame) null,
            "Seleccione la Fecha");
    public Date date;
    public boolean time;
    
    /**
     * Starts with the current date, shown without hours.
     */
    public DateTextField() {
        this(new Date());
        
        this.DATE_CHOOSER.setLocationRelativeTo(null);
        this.DATE_CHOOSER.setVisibleHour(this.time);
        
        addFocusListener(this);
    }

    public DateTextField(final Date date) {
        // The text is formatted here rather than through setDate, so no property change fires on
        // construction.
        super(new SimpleDateFormat("dd'/'MM'/'yyyy").format(date));
        
        this.DATE_CHOOSER.setLocationRelativeTo(null);
        this.DATE_CHOOSER.setVisibleHour(this.time);
        
        this.date = date;
        addFocusListener(this);
    }

    /**
     * This constructor and the next leave date null until setDate runs.
     */
    public DateTextField(final Format format) {
        super(format);
        
        this.DATE_CHOOSER.setLocationRelativeTo(null);
        this.DATE_CHOOSER.setVisibleHour(this.time);
        
        addFocusListener(this);
    }

    public DateTextField(final AbstractFormatter formatter) {
        super(formatter);
        
        this.DATE_CHOOSER.setLocationRelativeTo(null);
        this.DATE_CHOOSER.setVisibleHour(this.time);
        
        addFocusListener(this);
    }

    /**
     * The shown text changes format only on the next setDate.
     */
    public void setVisibleTime(final boolean b) {
        this.time = b;
        this.DATE_CHOOSER.setVisibleHour(b);
    }

    /**
     * A null result from the chooser leaves the field unchanged.
     */
    public void showCalendarDialog() {
        final Date newDate = this.DATE_CHOOSER.select(this.date);

        if (newDate == null) {
            return;
        }

        setDate(newDate);
    }

    public Date getDate() {
        return this.date;
    }

    public void setDate(final Date date) {

        if (this.time) {
            this.DATE_FORMAT = new SimpleDateFormat("dd'/'MM'/'yyyy  HH':'mm");
        } else {
            this.DATE_FORMAT = new SimpleDateFormat("dd'/'MM'/'yyyy");
        }

        final Date old = this.date;
        this.date = date;
        setText(this.DATE_FORMAT.format(date));

        // Listeners on "date" get the old and new values; Swing sends no event when both are equal
        // and not null.
        firePropertyChange("date", old, date);
    }

    @Override
    public void focusGained(FocusEvent e) {
    }

    @Override
    public void focusLost(FocusEvent e) {
        
        // Empty text keeps the previous date. Text that fails the chosen pattern is replaced by
        // the current moment.
        final String dateText = getText();

        if (dateText.equals("")) {
            return;
        }

        // A date without hours, as the text stands before time is switched on, keeps its day.
        final String dateFormat = this.time && dateText.contains(":") ? "dd'/'MM'/'yyyy  HH':'mm"
                : "dd'/'MM'/'yyyy";

        final DateFormat format = new SimpleDateFormat(dateFormat);

        try {
            final Date localDate = format.parse(dateText);
            setDate(localDate);
        } catch (final ParseException ex) {
            setDate(new Date());
        }
    }
}
