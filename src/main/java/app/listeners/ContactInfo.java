package app.listeners;

/**
 * One ledger entry of a party (a bill or a payment): date, type, formatted value, bill number,
 * party name and the folder it is saved in.
 */
public class ContactInfo {
    public String date, type, value, billNo, partyName, folder;

    public ContactInfo(String date, String type, String value, String billNo, String partyName, String folder) {
        this.date = date;
        this.type = type;
        this.value = value;
        this.billNo = billNo;
        this.partyName = partyName;
        this.folder = folder;
    }

    public String getDate() { return date; }

    public String getType() { return type; }

    public String getBillNo() { return billNo; }

    public String getAmount() { return value; }
}
