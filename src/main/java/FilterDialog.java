/*
 * A file-chooser filter that accepts directories and files ending in the given extension, compared
 * ignoring case, and labels itself like "SQL Files (*.sql)".
 */
import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filter file untuk dialog simpan/buka, mis. (".xls", "Excel Files")
 */
public class FilterDialog extends FileFilter {

    private final String ekstensi;
    private final String keterangan;

    public FilterDialog(String ext, String description) {
        ekstensi = ext.toLowerCase();
        keterangan = description;
    }

    @Override
    public boolean accept(File f) {
        // Directories always pass so the user can still navigate; the extension should include its
        // dot.
        return f.isDirectory() || f.getName().toLowerCase().endsWith(ekstensi);
    }

    @Override
    public String getDescription() {
        return keterangan + " (*" + ekstensi + ")";
    }
}
