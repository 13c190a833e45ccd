package app.listeners;

/**
 * Plain holder for one party's contact details. Fields are mutable and may be null, since the
 * constructor does no checks. Only email, name, phone and address have getters.
 */
public class ContactInfo {
    public String name;
    public String address;
    public String phone;
    public String email;
    public String gst;
    public String website;

    public ContactInfo(String name, String address, String phone, String email, String gst, String website) {
        this.name = name;
        this.address = address;
        this.phone = phone;
        this.email = email;
        this.gst = gst;
        this.website = website;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
