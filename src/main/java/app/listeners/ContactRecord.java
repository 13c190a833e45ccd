package app.listeners;

/**
 * Immutable set of a party's contact fields plus GST; no field is checked for null.
 */
public class ContactRecord {
    public final String name;
    public final String address;
    public final String phone;
    public final String email;
    public final String gst;

    public ContactRecord(String name, String address, String phone, String email, String gst) {
        this.name = name;
        this.address = address;
        this.phone = phone;
        this.email = email;
        this.gst = gst;
    }
}
