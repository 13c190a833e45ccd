/*
 * Immutable holder of four display strings; the constructor assigns each argument to the field of
 * the same name and parses nothing.
 */
package app.listeners;

/**
 * One row of the stock list: item name, quantity with its unit, rate and value (quantity x rate).
 */
public class StockItem {
    public final String name, value, rate, change;

    public StockItem(String name, String value, String rate, String change) {
        this.name = name;
        this.value = value;
        this.rate = rate;
        this.change = change;
    }
}
