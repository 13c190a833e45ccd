/*
 * Holds seven text details of one business as public final fields, set once in the constructor and
 * readable directly or through matching getters. Being Serializable, it can be written to an
 * object stream.
 */
package business.directory;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization id is computed from the class shape and
 * changes whenever the fields change.
 */
public class BusinessInfo implements Serializable {


    public final String business_name;
    public final String owner_name;
    public final String address;
    public final String email;
    public final String web_link;
    public final String phone_number;
    public final String about;


    /**
     * Arguments are stored unchecked, so a null is kept and the getter returns it.
     */
    public BusinessInfo(String business_name, String owner_name, String address,
                        String email, String web_link, String phone_number, String about){
        this.business_name = business_name;
        this.owner_name = owner_name;
        this.address = address;
        this.email = email;
        this.web_link = web_link;
        this.phone_number = phone_number;
        this.about = about;
    }

    public String getAbout() {
        return about;
    }

    public String getAddress() {
        return address;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getEmail() {
        return email;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getWeb_link() {
        return web_link;
    }

}
