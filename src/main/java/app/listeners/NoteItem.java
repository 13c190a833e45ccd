/*
 * Immutable holder for one note of a party.
 */
package app.listeners;

/**
 * One note of a party: the date shown, its text, its folder under Tally/Party/<party>/Note/ and the
 * party's name.
 */
public class NoteItem {
    /**
     * The date filter parses this string with the "dd/MM/yyyy" pattern, so other formats never
     * match a range.
     */
    public final String displayDate;
    public final String note;
    public final String folderName;
    public final String name;

    public NoteItem(String displayDate, String note, String folderName, String name) {
        this.displayDate = displayDate;
        this.note = note;
        this.folderName = folderName;
        this.name = name;
    }
}
