/*
 * Immutable holder of four strings, set once in the constructor and returned by the getters;
 * nothing is parsed or checked, so each value stays exactly as passed.
 */
package app.listeners;

/**
 * One invoice line of a saved bill: item name, quantity, rate and value, each as shown.
 */
public final class BillItemData {
    private final String itemName, quantity, rate, value;

    public BillItemData(String itemName, String quantity, String rate, String value) {
        this.itemName = itemName;
        this.quantity = quantity;
        this.rate = rate;
        this.value = value;
    }

    public String getItemName() { return itemName; }
    public String getQuantity() { return quantity; }
    public String getRate() { return rate; }
    public String getValue() { return value; }
}
