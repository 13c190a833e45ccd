/*
 * Mutable value object for one ledger line of a party, with its date, type, amount, bill number,
 * party name and folder all kept as strings.
 */
package app.listeners;

/**
 * Plain holder for one ledger row of a party. Fields are mutable and may be null, since the
 * constructor does no checks. Only billNo, date, amount and type have getters.
 */
public class LedgerEntry {
    public String date;
    public String type;
    public String amount;
    public String billNo;
    public String partyName;
    public String folder;

    /**
     * Arguments are stored in the order given, with no parsing, so amount keeps whatever
     * formatting the caller passed.
     */
    public LedgerEntry(String date, String type, String amount, String billNo, String partyName, String folder) {
        this.date = date;
        this.type = type;
        this.amount = amount;
        this.billNo = billNo;
        this.partyName = partyName;
        this.folder = folder;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }
}
