package app.listeners;

/**
 * Immutable record of one reminder: title, date, message, time and active flag; no field is
 * checked for null.
 */
public class ContactRecord {
    public final String name;
    public final String date;
    public final String message;
    public final String time;
    public final String active;

    public ContactRecord(String name, String date, String message, String time, String active) {
        this.name = name;
        this.date = date;
        this.message = message;
        this.time = time;
        this.active = active;
    }
}
