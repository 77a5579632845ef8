/*
 * Serializable description of a file for display, holding its absolute path, name, a size label
 * and a progress value. Equality and hashing go through File on the path, so two entries for the
 * same path match, and an entry with a null path equals nothing.
 */
package app.session;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;

public class FileInfo implements Serializable {

  public String path;
  public String fileName;
  public String sizeLabel;
  public int progress = 0;

  public FileInfo(File file) {
    this.path = file.getAbsolutePath();
    this.fileName = file.getName();
    // Decimal megabytes: 1,234,567 bytes gives 1.234567, printed with at most one decimal as
    // 1.2MB, and 0 bytes prints 0MB.
    float sizeMb = (float)file.length() / 1000000;
    DecimalFormat df = new DecimalFormat("#.#");
    this.sizeLabel = String.format("%sMB", df.format(sizeMb));
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof FileInfo)) return false;

    FileInfo that = (FileInfo)other;

    return this.path != null && that.path != null
        && new File(this.path).compareTo(new File(that.path)) == 0;
  }

  @Override
  public int hashCode() {
    return path == null ? 0 : new File(path).hashCode();
  }
}
