/*
 * Describes one attached file: its absolute path, name, a size label, progress starting at 0 and
 * an optional label. Equality and hash come from the path alone, so list removal matches any entry
 * for the same file.
 */
package app.feedback;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;

public class AttachedFile implements Serializable {
    public String label;
    public String name;
    public int progress = 0;
    public String size;
    public String path;

    public boolean hasLabel() {
        return this.label != null && !this.label.isEmpty();
    }

    public AttachedFile(File file) {
        this.path = file.getAbsolutePath();
        this.name = file.getName();
        // Size uses 1,000,000 bytes per MB with at most one decimal, so 2,345,678 bytes gives
        // "2.3MB" and an empty or missing file gives "0MB".
        float div = ((float) file.length()) / 1000000.0f;
        DecimalFormat df = new DecimalFormat("#.#");
        this.size = String.format("%sMB", df.format(div));
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof AttachedFile))
            return false;

        AttachedFile attachedFile = (AttachedFile) object;

        return this.path != null && attachedFile.path != null && new File(this.path).compareTo(new File(attachedFile.path)) == 0;
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : new File(path).hashCode();
    }
}
