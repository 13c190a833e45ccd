/*
 * Runs as a task for BillFragment. The lines are joined with no separator, so a file holding "12"
 * and "50" on two lines yields "1250".
 */
package app.listeners;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Objects;

/**
 * Loads Rate.txt from the given folder into stockRate.
 */
public final class RateFileLoader implements Runnable {
    public final BillFragment target;
    public final File directory;

    public RateFileLoader(BillFragment target, File directory) {
        this.target = target;
        this.directory = directory;
    }

    @Override
    public final void run() {
        BillFragment fragment = target;
        File dir = directory;
        // A null fragment fails here, before the file is touched.
        Objects.requireNonNull(fragment);
        try {
            File rateFile = new File(dir, "Rate.txt");
            BufferedReader reader = new BufferedReader(new FileReader(rateFile));
            StringBuilder rateBuilder = new StringBuilder();
            String line;

            while ((line = reader.readLine()) != null) {
                rateBuilder.append(line);
            }

            fragment.stockRate = rateBuilder.toString();
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
